package com.jaltato.x5.bean;

import java.io.Serializable;

/**
 * 上传的证件图片. Nothing reads its fields; the reply is only checked for an error.
 */
public class UserCertificationPicBean implements Serializable {
}
