/*
 * Exercises ProRequest end to end against a local ShopServer. Each test builds a request with the
 * builder chain, sends it with getAsync, postAsync or uploadFiles, and waits until a Got recorder
 * has seen a callback. Got keeps the payload or the fail code, and whether every callback ran on
 * the main looper. NetSetting's default headers are shared state, so setUp empties them before
 * each test. The cases cover typed parsing, server refusals arriving as success, unparseable or
 * unreachable replies as fail code -1000, and callbacks dropped for a finishing activity.
 */
package com.ixvera.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixvera.network.noHttp.core.CallBackResolve;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.PriceModel;
import com.ixvera.onefunshopping.base.bean.ShareModel;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.login.bean.CodeResponse;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.shopserver.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Requests through ProRequest to the shop server and back into typed beans on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ProRequestTest {
    /**
     * These are paths only: BaseRequestApi.getUrl joins them to the server base, while the
     * dead-server case appends CONFIG to a raw local address instead.
     */
    private static final String CONFIG = "/api/v1/5f802beb5cb06";
    private static final String UPLOAD = "/api/v1/5d5fa8984f0c2";

    /** Upload reply item (the app's own FileBean/ImageBean belong to other areas). */
    static class Uploaded {
        /**
         * Filled from each item of the upload reply; the test expects thumb to equal the server's
         * absolute form of path.
         */
        int id;
        String path;
        String thumb;
    }

    /** What reached a callback, and whether on the main thread. */
    static class Got<T> {
        T data;
        Integer failCode;
        /**
         * It starts true and is only ever ANDed, so a single callback off the main thread leaves
         * it false for good.
         */
        boolean onMain = true;

        void success(T data) {
            // The check runs inside the callback itself, so it tests which thread ProRequest
            // delivered the result on.
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            this.data = data;
        }

        void fail(int code) {
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            failCode = code;
        }

        /**
         * The recorder counts as done once either callback has run; a success carrying null data
         * would not count.
         */
        boolean done() {
            return data != null || failCode != null;
        }
    }

    private ShopServer server;
    private Activity activity;

    @Before
    public void setUp() {
        // Each test starts from reset server state, so lastCall and files below are read against
        // this test's own requests.
        server = ShopServer.reset();
        // This removes defaults an earlier test set, such as the user token added in the upload
        // step.
        NetSetting.getInstance().setHeaders(new HashMap<>());
        // A real started activity is needed because ProRequest.get binds each request to it, and
        // the last test shows that callbacks are skipped once it finishes.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void getPostAndUploadArriveAsSentAndComeBackAsTypedBeans() throws Exception {
        Got<MyBaseResponse<PriceModel>> get = new Got<>();
        // The reply is parsed into the generic type declared on the callback, here
        // MyBaseResponse<PriceModel>; a mismatch in shape ends in onFail, as the third test shows.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl(CONFIG)).addParam("code", "goods").build().getAsync(new ICallback<MyBaseResponse<PriceModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<PriceModel> data) {
                get.success(data);
            }

            @Override
            public void onFail(int code, String msg) {
                get.fail(code);
            }
        });
        await(get::done);
        assertTrue(get.onMain);
        assertEquals(1, get.data.code);
        // Reading the fourth price band proves that nested lists inside the bean were parsed, not
        // just the top-level code.
        assertEquals("100.01", get.data.data.getSearch_price_distance().get(3).getMin());
        assertEquals("GET", server.lastCall(CONFIG).method);

        Got<MyBaseResponse<ShareModel>> post = new Got<>();
        // This uses the same builder with postAsync; the content-type check below confirms the
        // params travel as a form-encoded body.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl(CONFIG)).addParam("code", "user").build().postAsync(new ICallback<MyBaseResponse<ShareModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<ShareModel> data) {
                post.success(data);
            }

            @Override
            public void onFail(int code, String msg) {
                post.fail(code);
            }
        });
        await(post::done);
        assertEquals("10.00", post.data.data.getPoint_rebate());
        ShopServer.Call postCall = server.lastCall(CONFIG);
        assertEquals("POST", postCall.method);
        // startsWith is used because the header can carry a charset suffix after the media type.
        assertTrue(postCall.header("content-type").startsWith("application/x-www-form-urlencoded"));

        // Logged in as the app is after sign-in: the token is a default header.
        String token = server.login(server.user(1));
        // The token goes into the shared defaults, so every later request carries it until setUp's
        // empty map removes it.
        Map<String, Object> headers = new HashMap<>();
        headers.put("user-token", token);
        NetSetting.getInstance().setHeaders(headers);
        // A temp file holding a few arbitrary bytes, which the server stores so the exact bytes
        // can be compared afterwards.
        File image = File.createTempFile("photo", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        Files.write(image.toPath(), bytes);
        Map<String, List<String>> images = new HashMap<>();
        // A map from form field to file paths, here one file under the field named file.
        images.put("file", new ArrayList<>(Collections.singletonList(image.getPath())));
        Got<MyBaseResponse<List<Uploaded>>> upload = new Got<>();
        // upLoadImages must be called before build; the scene param travels in the same request as
        // the file, as the param check below confirms.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl(UPLOAD)).addParam("scene", "avatar")
                .upLoadImages(images).build().uploadFiles(new ICallback<MyBaseResponse<List<Uploaded>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<Uploaded>> data) {
                upload.success(data);
            }

            @Override
            public void onFail(int code, String msg) {
                upload.fail(code);
            }
        });
        await(upload::done);
        Uploaded item = upload.data.data.get(0);
        assertEquals(1, item.id);
        assertEquals(server.absolute(item.path), item.thumb);
        // The server's files are keyed by stored path, so this proves the bytes arrived unchanged.
        assertArrayEquals(bytes, server.files.get(item.path));
        ShopServer.Call uploadCall = server.lastCall(UPLOAD);
        assertEquals("avatar", uploadCall.param("scene"));
        assertEquals(token, uploadCall.header("user-token"));
        // app-type is sent whether or not a token is present; the refusal test checks the same
        // header with no login.
        assertEquals("android", uploadCall.header("app-type"));
    }

    @Test
    public void refusalReachesOnSuccessWithItsCodeAndMsg() throws Exception {
        Got<MyBaseResponse<List<Uploaded>>> upload = new Got<>();
        File image = File.createTempFile("photo", ".png");
        Map<String, List<String>> images = new HashMap<>();
        images.put("file", Collections.singletonList(image.getPath()));
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl(UPLOAD)).upLoadImages(images).build().uploadFiles(new ICallback<MyBaseResponse<List<Uploaded>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<Uploaded>> data) {
                upload.success(data);
            }

            @Override
            public void onFail(int code, String msg) {
                upload.fail(code);
            }
        });
        await(upload::done);
        // A refusal is a normal reply carrying a non-success code in its body, so it reaches
        // onSuccess and the caller must check code itself; onFail is not called here.
        assertNull(upload.failCode);
        assertEquals(ShopServer.CODE_NOT_LOGGED_IN, upload.data.code);
        assertEquals("Please log in first", upload.data.msg);
        assertNull(upload.data.data);
        assertEquals("android", server.lastCall(UPLOAD).header("app-type"));
        // No token is sent because setUp cleared the headers, which is why the server refuses with
        // CODE_NOT_LOGGED_IN and data stays null.
        assertNull(server.lastCall(UPLOAD).header("user-token"));
    }

    @Test
    public void unparseableReplyAndDeadServerReachOnFail() throws Exception {
        // config "goods" is an object; declared as a list it does not parse
        Got<MyBaseResponse<List<PriceModel>>> wrongShape = new Got<>();
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl(CONFIG)).addParam("code", "goods").build().postAsync(new ICallback<MyBaseResponse<List<PriceModel>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<PriceModel>> data) {
                wrongShape.success(data);
            }

            @Override
            public void onFail(int code, String msg) {
                wrongShape.fail(code);
            }
        });
        await(wrongShape::done);
        assertNull(wrongShape.data);
        // A parse failure and, below, a connection failure both arrive as -1000, so a caller
        // cannot tell them apart by the code alone.
        assertEquals(-1000, (int) wrongShape.failCode);
        // Failures are delivered on the main thread just as successes are.
        assertTrue(wrongShape.onMain);

        int deadPort;
        // Binding port 0 picks a free port, and closing the socket at once leaves that local port
        // with nothing listening.
        try (ServerSocket s = new ServerSocket(0)) {
            deadPort = s.getLocalPort();
        }
        Got<MyBaseResponse<PriceModel>> dead = new Got<>();
        ProRequest.get(activity).setUrl("http://127.0.0.1:" + deadPort + CONFIG).addParam("code", "goods").build().postAsync(new ICallback<MyBaseResponse<PriceModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<PriceModel> data) {
                dead.success(data);
            }

            @Override
            public void onFail(int code, String msg) {
                dead.fail(code);
            }
        });
        await(dead::done);
        assertNull(dead.data);
        assertEquals(-1000, (int) dead.failCode);
    }

    @Test
    public void callbacksAreDroppedForAFinishingActivity() throws Exception {
        Got<MyBaseResponse<PriceModel>> ok = new Got<>();
        Got<MyBaseResponse<PriceModel>> dead = new Got<>();
        // The activity finishes before either request is sent, so both the real reply and the
        // connection failure must be swallowed.
        activity.finish();
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl(CONFIG)).addParam("code", "goods").build().postAsync(new ICallback<MyBaseResponse<PriceModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<PriceModel> data) {
                ok.success(data);
            }

            @Override
            public void onFail(int code, String msg) {
                ok.fail(code);
            }
        });
        // Port 1 on the local host gives the failure path, like deadPort above.
        ProRequest.get(activity).setUrl("http://127.0.0.1:1" + CONFIG).build().postAsync(new ICallback<MyBaseResponse<PriceModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<PriceModel> data) {
                dead.success(data);
            }

            @Override
            public void onFail(int code, String msg) {
                dead.fail(code);
            }
        });
        // Waiting until the server records the call proves the request was really sent, so any
        // silence afterwards comes from a dropped callback rather than from no request.
        await(() -> server.lastCall(CONFIG) != null);
        // With no callback to wait for, the main looper is drained for 1.5 s of real time so that
        // any late post would run and be caught.
        long until = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(!ok.done() && !dead.done());
    }

    @Test
    public void innerBeanClassesParseWhateverIsJSONArraySays() throws Exception {
        String body = "{\"code\":1,\"msg\":\"sent\",\"data\":{\"code\":\"4321\"}}";
        Got<CodeResponse> inner = new Got<>();
        // parseSuccess is fed the body directly, once with true and once with false, against two
        // types of the same shape; both must end in onSuccess carrying the nested code.
        CallBackResolve.parseSuccess(body, new ICallback<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse data) {
                inner.success(data);
            }

            @Override
            public void onFail(int code, String msg) {
                inner.fail(code);
            }
        }, true);
        Got<MyBaseResponse<CodeResponse.CodeData>> wrapped = new Got<>();
        CallBackResolve.parseSuccess(body, new ICallback<MyBaseResponse<CodeResponse.CodeData>>() {
            @Override
            public void onSuccess(MyBaseResponse<CodeResponse.CodeData> data) {
                wrapped.success(data);
            }

            @Override
            public void onFail(int code, String msg) {
                wrapped.fail(code);
            }
        }, false);
        // The wait is kept even without a network, since the callbacks may be posted rather than
        // called inline.
        await(() -> inner.done() && wrapped.done());
        assertEquals("sent", inner.data.msg);
        assertEquals("4321", inner.data.data.code);
        assertEquals("4321", wrapped.data.data.code);
    }

    /**
     * Wraps Host.await with a fixed label for the wait's message.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        Host.await("the server's answer", condition);
    }
}
