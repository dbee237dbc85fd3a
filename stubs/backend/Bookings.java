/*
 * Stand-in for the seller platform's HTTP API: the supplier's video bookings
 * (/supplier/villageLaw/*), kept in seed.json's "bookings", and the records of their video calls.
 * The booking list, its detail, the agree, reject, remark and finish actions and the call screens
 * read and change them.
 */
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class Bookings {

    /** A booking's status: waiting for the seller, agreed, rejected, served, closed. */
    private static final int WAITING = 1;
    private static final int AGREED = 2;
    private static final int REJECTED = 3;
    private static final int FINISHED = 4;
    private static final int CLOSED = 5;
    private static final String[] STATUS_NAMES = {"", "待确认", "待服务", "已拒绝", "已完成", "已关闭"};

    private final StubBackend backend;

    Bookings(StubBackend backend) {
        this.backend = backend;
        backend.route("/supplier/villageLaw/list", this::list);
        backend.route("/supplier/villageLaw/detail", this::find);
        backend.route("/supplier/villageLaw/agree", call -> move(find(call), WAITING, AGREED));
        backend.route("/supplier/villageLaw/reject", this::reject);
        backend.route("/supplier/villageLaw/finish", call -> move(find(call), AGREED, FINISHED));
        backend.route("/supplier/villageLaw/remark", call -> {
            find(call).addProperty("remark", call.string("remark") == null ? "" : call.string("remark"));
            return null;
        });
        backend.route("/supplier/villageLaw/order/calling/fromHangup", this::hangup);
        backend.route("/supplier/villageLaw/order/calling/toHangup", this::hangup);
    }

    /** The open bookings of one status, or the closed ones of one closeType, a page at a time. */
    private JsonObject list(StubBackend.Call call) throws StubBackend.Fail {
        int closeType = call.integer("closeType", 0);
        int status = closeType > 0 ? CLOSED : call.integer("status", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject booking : mine(call)) {
            if (status(booking) == status && (closeType == 0 || booking.get("closeType").getAsInt() == closeType)) {
                rows.add(booking);
            }
        }
        return StubBackend.page(rows, call);
    }

    private List<JsonObject> mine(StubBackend.Call call) throws StubBackend.Fail {
        List<JsonObject> mine = backend.mine(call, "bookings");
        for (JsonObject booking : mine) {
            booking.addProperty("statusName", STATUS_NAMES[status(booking)]);
        }
        return mine;
    }

    /** The session supplier's booking of the call's code (or, from the call screens, orderCode). */
    private JsonObject find(StubBackend.Call call) throws StubBackend.Fail {
        String code = call.string("code") != null ? call.string("code") : call.string("orderCode");
        for (JsonObject booking : mine(call)) {
            if (booking.get("code").getAsString().equals(code)) {
                return booking;
            }
        }
        throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "预约单不存在");
    }

    private static int status(JsonObject booking) {
        return booking.get("status").getAsInt();
    }

    /** Moves a booking from one status to the next; one in any other status is refused. */
    private Object move(JsonObject booking, int from, int to) throws StubBackend.Fail {
        if (status(booking) != from) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "预约单状态已变更，请刷新");
        }
        booking.addProperty("status", to);
        booking.addProperty("statusName", STATUS_NAMES[to]);
        return null;
    }

    private Object reject(StubBackend.Call call) throws StubBackend.Fail {
        String reason = call.string("rejectRemark");
        if (reason == null || reason.trim().isEmpty()) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请填写拒绝理由");
        }
        JsonObject booking = find(call);
        move(booking, WAITING, REJECTED);
        booking.addProperty("rejectRemark", reason);
        booking.addProperty("rejectDate", now());
        return null;
    }

    /**
     * Keeps a call's record, whichever side hung up: the seconds since the seller joined add to
     * the booking's calling time, which its detail and list show.
     */
    private Object hangup(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject booking = find(call);
        int seconds = booking.has("callingSeconds") ? booking.get("callingSeconds").getAsInt() : 0;
        seconds += Math.max(0, call.integer("callStartInSeconds", 0));
        booking.addProperty("callingSeconds", seconds);
        booking.addProperty("callingTime", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        booking.addProperty("channel", call.string("channel"));
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
