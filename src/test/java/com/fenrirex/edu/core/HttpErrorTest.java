package com.fenrirex.edu.core;

import com.fenrirex.edu.TestSupport.Reply;
import com.fenrirex.edu.http.HttpUser;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;

import static com.fenrirex.edu.TestSupport.call;
import static com.fenrirex.edu.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** What a call gets when the server can't be reached, and when its token is stale. */
@RunWith(RobolectricTestRunner.class)
public class HttpErrorTest {

    @Test
    public void serverDownReachesOnErrorWith1002() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + port + "/api/");
        Reply r = call(HttpUser::resuestUserDetailInfo);
        assertNotNull(r.body, r.error);
        assertEquals(1002, r.error.getCode());
    }

    @Test
    public void staleTokenGets403() {
        loginAs("13800000001", "123456");
        Reply out = call(HttpUser::userLogout);
        assertEquals(1, status(out.body));
        Reply r = call(HttpUser::resuestUserDetailInfo);
        assertEquals(403, status(r.body));
    }

    private static int status(String body) {
        return new JsonParser().parse(body).getAsJsonObject().get("status").getAsInt();
    }
}
