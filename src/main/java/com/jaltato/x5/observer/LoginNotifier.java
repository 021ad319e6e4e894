/*
 * Notifies its observers, passing null or a LoginData to each.
 */
package com.jaltato.x5.observer;

import com.jaltato.x5.data.LoginData;

import java.util.Observable;

public class LoginNotifier extends Observable {

    public void publishChange(){
        // Required first: notifyObservers does nothing unless the changed flag is set.
        setChanged();
        notifyObservers();//通知所有观察者 接口回调的实现类
    }

    public void publishLoginChange(LoginData data){
        setChanged();
        notifyObservers(data);//通知所有观察者 接口回调的实现类
    }

}
