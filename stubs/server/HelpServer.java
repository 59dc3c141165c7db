// Stand-in for the app's own server (not to be had): a small HTTP server on the JDK's com.sun.net.httpserver.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Start: {@code java server.HelpServer [port [seed-file]]} (port default: property helpeachother.port, else 8080),
 * or {@code HelpServer.start(port)} in a test. Data lives in memory only.
 *
 * Seed (the file at start, or {@link #seed(String)}): a JSON array of users in the shape the app's MyData reads,
 * each account in the shape of its Plan. Every field may be left out; userId / id are then numbered by the server,
 * createTime / regTime become now ("yyyy-MM-dd HH:mm:ss"), plan.planId copies planId.
 * <pre>
 * [{"userId": "u1", "tel": "13800000000", "wechatId": "", "username": "",
 *   "accounts": [{"planId": "1002", "cardName": "张三", "cardId": "110101199001011234", "amount": "9",
 *                 "beneftName": "", "beneftType": "type_self", "createTime": "2024-01-01 10:00:00",
 *                 "plan": {"planName": "中老年互助计划"}}]}]
 * </pre>
 * Every account is one member of its planId.
 *
 * Requests are form POSTs; every answer is HTTP 200 with {"success": "YES" | "NO", "message": "...", "data": ...}.
 * <pre>
 * user/code    tel                        a 6-digit code for an 11-digit phone, printed on stdout (the SMS)
 * user/join    tel, code [, wechat_id]    user found by tel (else by wechat_id, else new); data: MyData
 * user/info    userId | wechat_id         data: MyData (a new wechat_id becomes a user)
 * plan/count   plan_id                    data: {"total": members, "total3": members who joined in the last 3 days}
 * order/sign   biz_content (JSON) + the other order parameters
 *              owner: biz_content's user_id, else wechat_id / wechatId; a recharge names its account_id.
 *              The order is kept unpaid; data: JSON text of all the parameters, with "out_trade_no" added inside
 *              biz_content and "sign" added.
 * order/verify resultStatus, result       resultStatus 9000 and result = JSON whose "alipay_trade_app_pay_response"
 *              (or the object itself) holds out_trade_no and total_amount of an unpaid order of the same amount:
 *              the order is paid; each of its accounts becomes a plan of the user (balance = its amount, 9),
 *              a recharge adds its amount to the account's balance; data: out_trade_no.
 * </pre>
 */
public class HelpServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String PAID = "9000";

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom mRandom = new SecureRandom();
    private final byte[] mSignKey = new byte[32];
    private final List<User> mUsers = new ArrayList<>();
    private final Set<String> mIds = new HashSet<>();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, Order> mOrders = new HashMap<>();
    private int mLastId = 10000;
    private HttpServer mServer;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("helpeachother.port", 8080);
        HelpServer server = start(port);
        if (args.length > 1) {
            server.seed(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        }
        System.out.println("HelpServer listening on port " + port);
    }

    public static HelpServer start(int port) {
        HelpServer helpServer = new HelpServer();
        helpServer.mRandom.nextBytes(helpServer.mSignKey);
        try {
            helpServer.mServer = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("HelpServer cannot listen on port " + port + ": " + e, e);
        }
        helpServer.mServer.createContext("/", helpServer::handle);
        helpServer.mServer.start();
        return helpServer;
    }

    public void stop() {
        mServer.stop(0);
    }

    public synchronized void seed(String json) {
        for (User user : mGson.fromJson(json, User[].class)) {
            user.userId = user.userId == null ? newId() : user.userId;
            mIds.add(user.userId);
            user.regTime = user.regTime == null ? now() : user.regTime;
            for (Account account : user.accounts) {
                account.id = account.id == null ? newId() : account.id;
                mIds.add(account.id);
                account.userId = user.userId;
                account.plan.planId = account.planId;
                account.createTime = account.createTime == null ? now() : account.createTime;
            }
            mUsers.add(user);
        }
    }

    public synchronized String lastCode(String tel) {
        return mCodes.get(tel);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                params.put(URLDecoder.decode(pair.substring(0, split), "UTF-8"),
                        URLDecoder.decode(pair.substring(split + 1), "UTF-8"));
            }
        }
        Map<String, Object> answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/user/code": answer = code(params.get("tel")); break;
            case "/user/join": answer = join(params); break;
            case "/user/info": answer = info(params); break;
            case "/plan/count": answer = count(params.get("plan_id")); break;
            case "/order/sign": answer = sign(params); break;
            case "/order/verify": answer = verify(params); break;
            default: answer = refuse("接口不存在"); break;
        }
        byte[] bytes = mGson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> code(String tel) {
        if (tel == null || !tel.matches("\\d{11}")) return refuse("手机号码格式不正确");
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(tel, code);
        System.out.println("SMS code for " + tel + ": " + code);
        return ok("验证码已发送", null);
    }

    private Map<String, Object> join(Map<String, String> params) {
        String tel = params.get("tel");
        String code = mCodes.get(tel);
        if (code == null || !code.equals(params.get("code"))) return refuse("验证码错误");
        String wechatId = params.get("wechat_id");
        User user = findUser(null, tel, null);
        if (user == null) user = findUser(null, null, wechatId);
        if (user == null) user = newUser();
        user.tel = tel;
        if (!isEmpty(wechatId)) {
            for (User other : mUsers) {
                if (other != user && wechatId.equals(other.wechatId)) other.wechatId = "";
            }
            user.wechatId = wechatId;
        }
        return ok("登录成功", user);
    }

    private Map<String, Object> info(Map<String, String> params) {
        String wechatId = params.get("wechat_id");
        User user = findUser(params.get("userId"), null, wechatId);
        if (user == null && !isEmpty(wechatId)) {
            user = newUser();
            user.wechatId = wechatId;
        }
        return user == null ? refuse("用户不存在") : ok("成功", user);
    }

    private Map<String, Object> count(String planId) {
        Map<String, Integer> count = new LinkedHashMap<>();
        count.put("total", 0);
        count.put("total3", 0);
        LocalDateTime threeDaysAgo = LocalDateTime.now().minusDays(3);
        for (User user : mUsers) {
            for (Account account : user.accounts) {
                if (account.planId != null && account.planId.equals(planId)) {
                    count.merge("total", 1, Integer::sum);
                    if (LocalDateTime.parse(account.createTime, TIME).isAfter(threeDaysAgo)) count.merge("total3", 1, Integer::sum);
                }
            }
        }
        return ok("成功", count);
    }

    private Map<String, Object> sign(Map<String, String> params) {
        JsonObject biz = parse(params.get("biz_content"));
        if (biz == null || amount(string(biz, "total_amount")) == null) return refuse("订单信息错误");
        String wechatId = isEmpty(string(biz, "wechat_id")) ? string(biz, "wechatId") : string(biz, "wechat_id");
        User user = isEmpty(string(biz, "user_id")) ? findUser(null, null, wechatId) : findUser(string(biz, "user_id"), null, null);
        if (user == null) return refuse("用户不存在");
        String accountId = string(biz, "account_id");
        if (accountId != null && findAccount(user, accountId) == null) return refuse("计划不存在");

        Order order = new Order();
        order.no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + newId();
        order.user = user;
        order.biz = biz;
        mOrders.put(order.no, order);
        biz.addProperty("out_trade_no", order.no);

        Map<String, String> orderParams = new TreeMap<>(params);
        orderParams.put("biz_content", biz.toString());
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : orderParams.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(mSignKey, "HmacSHA256"));
            orderParams.put("sign", Base64.getEncoder().encodeToString(mac.doFinal(content.toString().getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            return refuse("签名失败");
        }
        return ok("成功", mGson.toJson(orderParams));
    }

    private Map<String, Object> verify(Map<String, String> params) {
        if (!PAID.equals(params.get("resultStatus"))) return refuse("支付失败");
        JsonObject result = parse(params.get("result"));
        if (result != null && result.has("alipay_trade_app_pay_response")) {
            result = result.getAsJsonObject("alipay_trade_app_pay_response");
        }
        Order order = result == null ? null : mOrders.get(string(result, "out_trade_no"));
        if (order == null || order.paid) return refuse("订单不存在");
        BigDecimal paid = amount(string(result, "total_amount"));
        if (paid == null || paid.compareTo(amount(string(order.biz, "total_amount"))) != 0) return refuse("订单金额不符");

        order.paid = true;
        User user = order.user;
        String tel = string(order.biz, "tel");
        if (isEmpty(user.tel) && !isEmpty(tel)) user.tel = tel;
        String subject = string(order.biz, "subject");
        if (order.biz.has("accounts") && order.biz.get("accounts").isJsonArray()) {
            for (JsonElement element : order.biz.getAsJsonArray("accounts")) {
                JsonObject sent = element.getAsJsonObject();
                Account account = new Account();
                account.id = newId();
                account.userId = user.userId;
                account.planId = string(sent, "planId");
                account.cardId = string(sent, "cardId");
                account.cardName = string(sent, "cardName");
                account.amount = string(sent, "amount");
                account.beneftName = string(sent, "beneft_name");
                account.beneftType = string(sent, "beneft_type");
                account.createTime = now();
                account.plan.planId = account.planId;
                account.plan.planName = subject == null ? null : subject.substring(subject.indexOf('-') + 1);
                user.accounts.add(account);
            }
        }
        Account recharged = findAccount(user, string(order.biz, "account_id"));
        if (recharged != null) {
            BigDecimal balance = amount(recharged.amount);
            recharged.amount = (balance == null ? paid : balance.add(paid)).stripTrailingZeros().toPlainString();
        }
        return ok("支付成功", order.no);
    }

    private User findUser(String userId, String tel, String wechatId) {
        for (User user : mUsers) {
            if ((!isEmpty(userId) && userId.equals(user.userId)) || (!isEmpty(tel) && tel.equals(user.tel))
                    || (!isEmpty(wechatId) && wechatId.equals(user.wechatId))) {
                return user;
            }
        }
        return null;
    }

    private Account findAccount(User user, String id) {
        for (Account account : user.accounts) {
            if (account.id.equals(id)) return account;
        }
        return null;
    }

    private User newUser() {
        User user = new User();
        user.userId = newId();
        user.regTime = now();
        mUsers.add(user);
        return user;
    }

    private String newId() {
        String id;
        do {
            id = String.valueOf(++mLastId);
        } while (mIds.contains(id));
        mIds.add(id);
        return id;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static JsonObject parse(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", "YES");
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> refuse(String message) {
        Map<String, Object> answer = ok(message, null);
        answer.put("success", "NO");
        return answer;
    }

    /** A user as the app's MyData reads it. */
    static class User {
        String userId;
        String username = "";
        String wechatId = "";
        String tel = "";
        String regTime;
        List<Account> accounts = new ArrayList<>();
    }

    /** One member of a plan, as the app's Plan reads it; amount is its balance. */
    static class Account {
        String id;
        String cardId;
        String cardName;
        String amount;
        String userId;
        String planId;
        String beneftName;
        String beneftType;
        String createTime;
        PlanInfo plan = new PlanInfo();
    }

    static class PlanInfo {
        String planId;
        String planName;
    }

    static class Order {
        String no;
        User user;
        JsonObject biz;
        boolean paid;
    }
}
