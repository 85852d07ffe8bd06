/*
 * Uploads a list of local image paths to one fixed API path and returns the server's list of
 * ImageBean through a CommonBack. A lazily created singleton supplies the instance, and the
 * request is built by ProRequest bound to the given activity.
 */
package com.ixvera.onefunshopping.base.utils;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.ImageBean;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;

import java.util.HashMap;
import java.util.List;

public class ImageUploadUtils {

    private static ImageUploadUtils instance;


    /**
     * 单例
     */

    public static ImageUploadUtils getInstance(){

        if (instance == null){

            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (ImageUploadUtils.class){

                if (instance == null){

                    instance = new ImageUploadUtils();

                }

            }

        }

        return instance;

    }


    /**
     * 上传图片
     */

    public void imageUplad(Activity activity, List<String> images , final CommonBack<List<ImageBean>> commonBack){

        HashMap<String, List<String>> map = new HashMap<>();
        // All image paths go under the single key file.
        map.put("file",images);

        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/5d5fa8984f0c2")).upLoadImages(map).build().uploadFiles(new ICallback<MyBaseResponse<List<ImageBean>>>(){

            @Override
            public void onSuccess(MyBaseResponse<List<ImageBean>> response) {
                // A null response calls neither getSucc nor getError, so the caller receives no
                // callback at all. A non-null response passes data through even if it is null.
                if (response!=null)
                commonBack.getSucc(response.data);
            }

            @Override
            public void onFail(int code, String msg) {
                // Failures reach the caller with the code and message unchanged.
                commonBack.getError(code,msg);
            }

        });


    }

}
