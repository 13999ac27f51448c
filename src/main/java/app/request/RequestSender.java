/*
 * Builds a two-part payload, sends it through the context's transport and parses the reply.
 * sendRequest fills a body payload from the static key fields and serializes the payload list as
 * UTF-8. It then asks the context for the URL and the request data, and wraps a Request and its
 * connections in a RequestWrapper for execute. The key fields must be set before sendRequest runs;
 * the static initializer sets them at class load through initStrings.
 */
package app.request;

import com.netflix.android.org.json.JSONException;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.payload.MslPayload;
import app.payload.PayloadList;
import app.provider.ClientTransport;
import listener.ResponseListener;
import message.MessageContext;
import msl.MslContext;
import msl.RequestWrapper;
import msl.ResponseData;
import requestdata.RequestData;
import zalsania.ObjectUtils;

public final class RequestSender extends RequestBase {
    public static String prefixKey;
    public static String userIdKey;
    public static String typeKey;
    public static String sessionKey;
    public static String appKey;
    public static String deviceKey;
    public static String nameKey;
    public static String tokenKey;
    public static String valueKey;
    public static String endpointKey;

    static {
        initStrings(false);
    }

    public RequestSender(MslContext mslContext) {
        super(mslContext);
    }

    /**
     * Assigns every key field from Companion.decode; with always set to true the nested call
     * assigns them first and the lines below assign them again.
     */
    public static void initStrings(boolean always) {
        if (always) {
            initStrings(false);
        }
        prefixKey = Companion.decode("");
        userIdKey = Companion.decode("");
        typeKey = Companion.decode("");
        sessionKey = Companion.decode("");
        appKey = Companion.decode("");
        deviceKey = Companion.decode("");
        nameKey = Companion.decode("");
        tokenKey = Companion.decode("");
        valueKey = Companion.decode("");
        endpointKey = Companion.decode("");
    }

    public final void sendRequest(MessageContext mslContext, String action, ResponseListener listener) {
        String buildName = appKey;

        ((ClientTransport) context.transport).endpointConfig.getClass();
        String userId = userIdKey;
        String sessionId = null;
        String token = tokenKey;

        MslPayload prefix = new MslPayload();
        MslPayload body = new MslPayload();
        // Each put here passes the value first and one of the static key fields second.
        body.put((Object) userId, deviceKey);
        MslPayload session = new MslPayload();
        body.put((Object) buildName, typeKey);
        // session is an empty payload nested inside body; nothing is put into it afterwards.
        body.put(session, sessionKey);

        if(!ObjectUtils.isBlank(sessionId)) {
            MslPayload appData = new MslPayload();
            body.put(appData, nameKey);
            appData.put((Object) null, prefixKey);
        }

        // The token entry is added only when token is not blank, so a blank token leaves valueKey
        // out of the body.
        if(!ObjectUtils.isBlank(token)) {
            body.put((Object) token, valueKey);
        }

        // prefix stays empty and goes first in the list, ahead of body.
        PayloadList payload = new PayloadList();
        payload.items.add(prefix);
        payload.items.add(body);

        String endpoint = ((ClientTransport) context.transport).endpointConfig.getUrl().toExternalForm();
        // The whole list is serialized with toString, and those UTF-8 bytes become the request
        // body passed to buildRequest.
        byte[] payloadBytes = payload.toString().getBytes(StandardCharsets.UTF_8);
        String url = endpointKey;

        Boolean header = false;

        List variables = Collections.emptyList();
        // buildUrl combines endpointKey with the transport's endpoint URL to form the message URL.
        URL messageUrl = this.context.buildUrl(url, endpoint);
        RequestData messageParams = this.context.buildRequest(payloadBytes, action, listener, header, false);
        RequestWrapper requestWrapper = new RequestWrapper();

        MslContext msgContext = context;
        Request request = new Request(msgContext.transport, msgContext.options, messageUrl, null, null, variables);
        requestWrapper.request = request;
        // The connections are created from the message context, the request data and the Request.
        // They are stored on the wrapper that both execute and disconnectAll use.
        requestWrapper.connections = this.context.connectionFactory.create(mslContext, messageParams, request);

        Companion result;

        // disconnectAll runs in finally, so the wrapper's connections are disconnected whether
        // execute returns or throws; on a throw the exception leaves sendRequest before any
        // parsing.
        try {
            result = this.execute(requestWrapper);
        } finally {
            ObjectUtils.disconnectAll(requestWrapper);
        }

        final byte[] responseBytes = result.data;
        final String respStr =new String(responseBytes, StandardCharsets.UTF_8);
        ResponseData parse;
        // A reply that is not valid JSON does not fail the call: the catch builds a ResponseData
        // with a null first field, an empty map, status 200 and the raw reply bytes.
        try {
            parse = RequestBase.parse(respStr);
        } catch (final JSONException e) {
            parse = new ResponseData(null, new HashMap<>(), 200, responseBytes);
        }
        final String debugBody = new String(parse.body, StandardCharsets.UTF_8);
    }

}
