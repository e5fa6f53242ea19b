/*
 * Tests how BaseCallback sorts a call's outcome into onSuccess or onError with a negative type.
 * Answer records whatever the callback passes on. await polls until one of the two has fired, and
 * answer feeds a Retrofit Response straight to onResponse with a null call. The cases shown are:
 * -1 when the server refuses and gives its message, -2 for a missing or expired session, -3 for an
 * HTTP error code, -4 for a failed call with a network and -5 without one.
 */
package com.obbero.qianlide.net.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.obbero.qianlide.AppTestCase;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.bean.BaseBean;
import com.obbero.qianlide.net.bean.LoanRecordBean;
import com.obbero.qianlide.net.bean.LoginBean;
import com.obbero.qianlide.net.bean.SMSBean;
import com.obbero.qianlide.net.request.LoginApi;
import com.obbero.qianlide.net.request.RecordApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class BaseCallbackTest extends AppTestCase {

    /** Keeps what the callback was told. */
    static class Answer<T extends BaseBean> extends BaseCallback<T> {
        T bean;
        String message;
        /**
         * A boxed type stays null until onError runs, which is how await tells that an error
         * arrived.
         */
        Integer type;

        @Override
        protected void onSuccess(T bean) {
            this.bean = bean;
        }

        @Override
        protected void onError(String msg, int type) {
            this.message = msg;
            this.type = type;
        }
    }

    /**
     * A success that delivers a null bean leaves bean null, so only a non-null bean or an error
     * ends the wait.
     */
    private static <T extends BaseBean> Answer<T> await(Answer<T> answer) {
        waitFor(() -> answer.bean != null || answer.type != null);
        return answer;
    }

    private static Answer<LoanRecordBean> loanRecords() {
        Answer<LoanRecordBean> answer = new Answer<>();
        // Asks for page 1 with page size 6; a success needs a session cookie.
        RecordApi.getInstance().getLoanRecords("1", "6", answer);
        return await(answer);
    }

    private static Answer<BaseBean> answer(Response<BaseBean> response) {
        Answer<BaseBean> answer = new Answer<>();
        // With a null call, the outcome must come from the response alone.
        answer.onResponse(null, response);
        return answer;
    }

    private static void assertError(String message, int type, Answer<?> answer) {
        assertNull(answer.bean);
        assertEquals(Integer.valueOf(type), answer.type);
        assertEquals(message, answer.message);
    }

    @Test
    public void loginKeepsTheSessionCookieForLaterCalls() throws Exception {
        // Fetching an image code for id 7 with a separate client makes the server issue a code
        // that imageCode("7") then reads back for the SMS request.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/app-api/normal/imgCode?id=7").build())
                .execute().close();
        Answer<SMSBean> sms = new Answer<>();
        LoginApi.getInstance().sendSms("7", USER, server.imageCode("7"), sms);
        assertNotNull(await(sms).bean);
        Answer<LoginBean> login = new Answer<>();
        LoginApi.getInstance().login(server.smsCode(USER), USER, login);
        assertNotNull(await(login).bean);

        // Login must leave the session cookie in AppConfig; the record call then succeeds with it
        // and returns the user's six loans.
        assertTrue(AppConfig.getInstance().getCookie().startsWith("SESSION="));
        assertEquals(6, loanRecords().bean.getData().getList().size());
    }

    @Test
    public void refusedAnswerCarriesTheServerMessage() {
        Answer<SMSBean> sms = new Answer<>();
        LoginApi.getInstance().sendSms("7", USER, "AAAA", sms);
        // A stale image code is refused with type -1, and the server's message is passed through.
        assertError("图形验证码已失效，请点击图片刷新", -1, await(sms));

        // In these cases a body's message comes back with a semicolon appended; an empty bean and
        // a null body both give type -1 with an empty message.
        assertError("维护中;", -1, answer(Response.success(new Gson().fromJson("{message:'维护中'}", BaseBean.class))));
        assertError("", -1, answer(Response.success(new BaseBean())));
        assertError("", -1, answer(Response.success(null)));
    }

    @Test
    public void missingOrExpiredSessionIsTypeTwo() {
        // No cookie has been set yet, so this is -2; a cookie the server doesn't know gives -2
        // too.
        assertError("", -2, loanRecords());
        AppConfig.getInstance().setCookie("SESSION=expired");
        assertError("", -2, loanRecords());
    }

    @Test
    public void httpErrorCodeIsTypeThree() {
        // A 502 gives -3 with an empty message; the error body's text is not passed on.
        assertError("", -3, answer(Response.error(502, ResponseBody.create(null, "Bad Gateway"))));
    }

    @Test
    public void failedCallIsTypeFourWithNetworkAndFiveWithout() throws Exception {
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so app calls to that base URL are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            ServerConstants.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/app-api/";
        }
        assertError("", -4, loanRecords());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the same refused call is reported as -5 instead of -4.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertError("", -5, loanRecords());
    }
}
