package com.ixvera.picture.selectgvimage;

/**
 * 选中待上传的图片：local file path and size in KB.
 */
public class UpdatePhotoInfo {
    public String localPath;
    public int photoSize;
}
