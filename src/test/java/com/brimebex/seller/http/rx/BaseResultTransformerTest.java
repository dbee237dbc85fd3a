/*
 * Plain JUnit tests of BaseResultTransformer on hand-built streams: answer() parses a JSON body
 * with Gson into a BaseResult and emits it once, and run() composes the transformer and subscribes
 * a TestSubscriber. Everything runs synchronously, so values and errors are there when run()
 * returns.
 */
package com.brimebex.seller.http.rx;

import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.exception.ExceptionHandler;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.BaseResult;
import com.brimebex.seller.model.StartUpBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BaseResultTransformerTest {

    private static TestSubscriber<StartUpBean> run(Flowable<BaseResult<StartUpBean>> upstream) {
        return upstream.compose(BaseResultTransformer.<StartUpBean>getInstance()).test();
    }

    private static Flowable<BaseResult<StartUpBean>> answer(String json) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson parses the result field
        // as a StartUpBean.
        BaseResult<StartUpBean> result = new Gson().fromJson(json, new TypeToken<BaseResult<StartUpBean>>() {
        }.getType());
        return Flowable.just(result);
    }

    private static ApiException error(TestSubscriber<?> subscriber) {
        subscriber.assertNoValues();
        // Expects no values and takes the first error as an ApiException; any other error type
        // fails with a ClassCastException.
        return (ApiException) subscriber.errors().get(0);
    }

    @Test
    public void codeZeroHandsOnTheResult() {
        TestSubscriber<StartUpBean> subscriber = run(answer("{\"code\":0,\"result\":{\"uuid\":\"u1\"}}"));

        assertEquals("u1", subscriber.values().get(0).getUuid());
    }

    @Test
    public void codeZeroWithoutAResultHandsOnAnEmptyBean() {
        // With code 0 and no result, one item still comes through, a BaseCommonBean, instead of an
        // empty stream.
        List<?> values = run(answer("{\"code\":0}")).values();

        assertTrue(values.get(0) instanceof BaseCommonBean);
    }

    @Test
    public void aNonZeroCodeFailsWithTheServersCodeAndMessage() {
        ApiException e = error(run(answer("{\"code\":-5,\"msg\":\"登录已失效\"}")));

        assertEquals(-5, e.code);
        assertEquals("登录已失效", e.message);
    }

    @Test
    public void aParseFailureFailsAsAParseError() {
        // A JsonSyntaxException from upstream is turned into an ApiException whose code is
        // PARSE_ERROR.
        ApiException e = error(run(Flowable.<BaseResult<StartUpBean>>error(new JsonSyntaxException("bad json"))));

        assertEquals(ExceptionHandler.PARSE_ERROR, e.code);
    }
}
