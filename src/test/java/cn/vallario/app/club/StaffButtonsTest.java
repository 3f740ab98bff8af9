package cn.vallario.app.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityClubPosterList;
import cn.vallario.app.club.fragment.FragmentHomeClubRoles;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.gym.activity.ActivityGymRecord;
import cn.vallario.app.gym.activity.ActivityGymRecordDetail;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;

/**
 * Jobs 14 and 15: the director's button grid (BaseClubBtnView, on the staff club page
 * FragmentHomeClubRoles, which the home screen does not show, so the test puts it on the home
 * screen) opens the court records and a record's detail, the posters, and the director's QR share.
 */
public class StaffButtonsTest extends ClubTestBase {

    static String button(String jumpType, String title, String url) {
        return "{\"title\":\"" + title + "\",\"img\":\"\",\"jumpType\":\"app\",\"jumpUrl\":\"" + jumpType + "\",\"isLock\":0,\"count\":0,"
                + "\"msg\":\"\",\"content\":{}" + (url == null ? "" : ",\"link\":\"" + url + "\"") + "}";
    }

    private ActivityHome openDirectorPage(String... buttons) throws Exception {
        storeClubMember(RoleType.Director, RoleType.User, RoleType.Director);
        answerClub("[]");
        answer("app/club/charge/get-home-list", "[{\"layoutType\":8,\"list\":[" + String.join(",", buttons) + "]}]");
        ActivityHome host = openHome();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentHomeClubRoles()).commitNow();
        waitForText(host.getWindow().getDecorView(), "场地记录");
        return host;
    }

    @Test
    public void courtRecordsAndARecordsDetail() throws Exception {
        answer("app/Club/Charge/getCourtDetailList", "[{\"subscribeId\":\"s901\",\"name\":\"林跑\",\"phone\":\"13912345678\",\"isVip\":1,"
                + "\"vipId\":501,\"courtProjectName\":\"羽毛球\",\"courtName\":\"1号场\",\"price\":60,\"money\":80,\"remark\":\"\","
                + "\"insertTimeDate\":\"2024-05-01 09:00\",\"orderStateStr\":\"已支付\",\"payStateStr\":\"已支付\"}]");
        answer("app/Club/Charge/getOneCourtDetail", "{\"subscribe\":{\"orderSn\":\"CT20240001\",\"name\":\"林跑\",\"cardNumber\":\"20010001\","
                + "\"actualMoney\":60,\"money\":80,\"remark\":\"\",\"vipId\":501}}");
        ActivityHome host = openDirectorPage(button("court", "场地记录", null), button("poster", "海报", null));

        tapText(host.getWindow().getDecorView(), "场地记录");
        ActivityGymRecord records = follow(ActivityGymRecord.class);
        tap(rowWithText(records.getWindow().getDecorView(), "羽毛球").findViewById(R.id.btn_detail));

        ActivityGymRecordDetail detail = follow(ActivityGymRecordDetail.class);
        waitForText(detail.getWindow().getDecorView(), "CT20240001");
        assertEquals("s901", lastRequest("app/Club/Charge/getOneCourtDetail").params.get("subscribeId"));
    }

    @Test
    public void postersOpenAPoster() throws Exception {
        answer("app/club/worker/getPosterList", "[{\"id\":3,\"title\":\"暑期游泳班\",\"tags\":\"\",\"cover\":\"\","
                + "\"url\":\"http://127.0.0.1:18089/poster/3.html\",\"hidden\":0}]");
        ActivityHome host = openDirectorPage(button("court", "场地记录", null), button("poster", "海报", null));

        tapText(host.getWindow().getDecorView(), "海报");
        ActivityClubPosterList posters = follow(ActivityClubPosterList.class);
        tap(rowWithText(posters.getWindow().getDecorView(), "暑期游泳班"));

        assertEquals("http://127.0.0.1:18089/poster/3.html", follow(ActivityWeb.class).getIntent().getStringExtra(ActivityWeb.INTENT_URL));
        assertEquals("charge", lastRequest("app/club/worker/getPosterList").params.get("role"));
    }

    @Test
    public void theDirectorsQrCodeIsShared() throws Exception {
        answer("app/club/charge/share-qrcode", "{\"title\":\"扫码关注跃动健身\",\"wxacode\":\"\",\"description\":[\"到店出示\",\"新会员专享\"]}");
        ActivityHome host = openDirectorPage(button("court", "场地记录", null),
                "{\"title\":\"我的二维码\",\"img\":\"\",\"jumpType\":\"modal\",\"jumpUrl\":\"app/club/charge/share-qrcode\","
                        + "\"isLock\":0,\"count\":0,\"msg\":\"\",\"content\":{}}");

        tapText(host.getWindow().getDecorView(), "我的二维码");

        Dialog share = dialogWith(R.id.tv_tips);
        assertEquals("扫码关注跃动健身", ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("·到店出示\n·新会员专享", ((TextView) share.findViewById(R.id.tv_tips)).getText().toString());
        assertTrue(!server.requests("app/club/charge/share-qrcode").isEmpty());
    }
}
