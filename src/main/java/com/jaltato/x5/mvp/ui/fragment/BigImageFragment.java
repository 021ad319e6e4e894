/*
 * Shows one image from an ImageBean in a zoomable view. onCreateView reads the bean back from the
 * arguments, attaches a PhotoViewAttacher to the ImageView and loads the bean's URL into it
 * through ImageLoader. rotate turns the picture a quarter turn per call through that attacher, and
 * getImageUrl returns the same URL to callers.
 */
package com.jaltato.x5.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.ImageBean;
import com.jaltato.x5.utils.ImageLoader;
import com.squareup.picasso.Callback;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The constructor takes the image bean and also keeps it in the arguments, so a fragment the
 * system recreates through the empty constructor has it again; this annotation silences the lint
 * check that flags such a constructor.
 */
@SuppressLint("ValidFragment")
public class BigImageFragment extends Fragment {
    private PhotoViewAttacher photoAttacher;
    /**
     * Holds the angle in degrees that was last applied; rotate keeps it between 90 and 360 once it
     * has been called.
     */
    private float rotation = 0;
    private ImageBean imageBean;

    public BigImageFragment() {
    }

    public BigImageFragment(ImageBean imageBean) {
        this.imageBean = imageBean;
        Bundle arguments = new Bundle();
        arguments.putSerializable("image_bean", imageBean);
        setArguments(arguments);
    }

    /**
     * Each call adds 90 degrees: from 0 it goes 90, 180, 270, 360, and the call after 360 first
     * resets to 0, giving 90 again. Before onCreateView the attacher is null, so the angle is only
     * stored.
     */
    public void rotate() {
        if (rotation == 360) {
            rotation = 0;
        }
        rotation += 90;
        if (photoAttacher != null)
            photoAttacher.setRotationTo(rotation);
    }
    public String getImageUrl(){
        return imageBean.getRgiUrl();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        imageBean = (ImageBean) getArguments().getSerializable("image_bean");
        View view = inflater.inflate(R.layout.image_item_layout, container, false);
        ImageView iamgeView = view.findViewById(R.id.p_image);
        photoAttacher = new PhotoViewAttacher(iamgeView);

        ImageLoader.displayScaled(getContext(), imageBean.getRgiUrl(),  iamgeView, 2, new Callback() {
            @Override
            public void onSuccess() {
                // The attacher is created before the drawable arrives, so it is updated once the
                // load succeeds. A failed load leaves the view unchanged.
                photoAttacher.update();
            }

            @Override
            public void onError() {
            }
        });
        return view;
    }
}
