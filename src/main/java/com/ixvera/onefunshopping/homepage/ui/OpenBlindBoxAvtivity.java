/*
 * Shows a bundled H5 page for one order in a WebView while background music plays.
 * initViewsAndEvents reads order_sn and isOnly from the intent and builds the local page URL from
 * them and the user token. It then exposes a bridge object to the page's scripts and starts the
 * player. The lifecycle callbacks pause, resume and finally release that one MediaPlayer. Through
 * the bridge the page can route elsewhere or close the screen, and the open button forwards the
 * same two extras to the next route.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;

@Route(path = "/homepage/open_blind_box")
public class OpenBlindBoxAvtivity extends BaseActivity {


    /**
     * R2 ids are used in annotations because they are constants; the generated binding looks the
     * views up by R.id.
     */
    @BindView(R2.id.iv_music)
    ImageView ivMusic;

    @BindView(R2.id.tv_open)
    TextView tvOpen;

    @BindView(R2.id.web_view)
    WebView webView;
    String musicUrl = "https://vod.example/open_box_music";
    /**
     * Read from the intent and forwarded unchanged when tv_open is tapped.
     */
    private String order_sn;
    private boolean isOnly;
    /**
     * Created in startMusic and set to null only by stopMusic. pauseMusic and rePlayMusic do
     * nothing while it is null.
     */
    private MediaPlayer mediaPlayer;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_open_blind_box;
    }

    @Override
    protected void initViewsAndEvents() {

        order_sn = getIntent().getStringExtra("order_sn");
        // isOnly defaults to false, so a missing extra gives num=5; only an explicit true gives
        // num=1. The order number goes through Uri.encode before it is placed in the query.
        isOnly = getIntent().getBooleanExtra("isOnly", false);
        String weburl = "file:///android_asset/h5/index.html#/pages/goods/ask-answer/go-answer/index?order_sn=" +
                Uri.encode(order_sn) + "&num=" + (isOnly ? 1 : 5) + "&token=" + AccountManger.getInstance().getUserToken();


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);                                        //允许javascript访问file协议content获取本地资源
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // Exposes the bridge to page scripts under the global name android, so the page calls, for
        // example, android.goBackPage().
        webView.addJavascriptInterface(new AndroidAndJSInterface(), "android");

        webView.loadUrl(weburl);
        // the user token is left out of the log
        Log.e("tag", "initViewsAndEvents: " + weburl.substring(0, weburl.lastIndexOf("&token=")));

        startMusic();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes the player paused in onStop; does nothing once stopMusic has released it.
        rePlayMusic();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with rePlayMusic in onRestart, so the music is paused whenever the screen is
        // hidden.
        pauseMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player. Because stopMusic checks for null, this is a no-op if goBackPage
        // has already stopped it.
        stopMusic();
    }

    @OnClick({R2.id.iv_music, R2.id.tv_open})
    public void onViewClicked(View view) {
        // Clicks from both bound views arrive here, and the branch is chosen by view id.
        int id = view.getId();
        if (id == R.id.iv_music) {
            // the music icon has no action
        } else if (id == R.id.tv_open) {

            Bundle bundle = new Bundle();
            bundle.putString("order_sn", order_sn);
            bundle.putBoolean("isOnly", isOnly);
            // Hands the order and mode to the next screen, then finishes so back navigation skips
            // this one; onDestroy then releases the player.
            routeActivity("/homepage/open_box_data", bundle);
            finish();
        }
    }


    public class AndroidAndJSInterface {

        @JavascriptInterface
        public void openBox() {
        }

        @JavascriptInterface
        public void go_cangku() {
            // Bridge methods run off the main thread, so the player call is posted to the UI
            // thread.
            runOnUiThread(() -> pauseMusic());
            routeActivity("/mine/box");
        }


        //js调用本地后退方法
        @JavascriptInterface
        public void goBackPage() {
            // Stops and releases the player on the UI thread. onDestroy's later stopMusic call
            // then finds the field null.
            runOnUiThread(() -> stopMusic());
            finish();
        }

    }

    private void startMusic() {
        try {
                mediaPlayer = new MediaPlayer();
                //设置音频的文件
                mediaPlayer.setDataSource(musicUrl);
                //设置播放的类型
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //prepareAsync异步准备
                mediaPlayer.prepareAsync();
                // Playback starts only once the stream is prepared, and only while the screen is
                // shown (else onRestart starts it). The duration is logged in milliseconds.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                mediaPlayer.start();
                            }
                            Log.i("mediaplayer", mediaPlayer.getDuration() + "最大");

                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        //当播放完成之后的回调方法
                    }
                });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    private void pauseMusic() {
        if (mediaPlayer != null){
            mediaPlayer.pause();
        }
    }

    private void rePlayMusic() {
        if (mediaPlayer != null){
            mediaPlayer.start();
        }
    }
    public void stopMusic() {
        if (mediaPlayer != null) {
            // stop is called only while the player is playing. release follows in every case, and
            // nulling the field turns later pause, start and stop calls into no-ops.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
