/*
 * Opens a diary whose single entry is stubbed with given text and two images, then taps that
 * entry's text or a picture and checks the viewer that starts. The text viewer puts short text
 * into the big text view and hides the scroll view. Long text, or text with many blank lines, goes
 * into the small text in the visible scroll view. The image viewer opens at the tapped picture and
 * labels it as position over count.
 */
package cn.vallario.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.ActivityTextViewer;
import cn.vallario.app.home.HomeTestBase;
import cn.vallario.app.home.activity.ActivityDiary;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;

/**
 * The viewers: a diary entry's text opens in the text viewer and its pictures in the
 * image viewer, which pages through them; a short text shows large, a long one in the scrolling
 * view.
 */
public class ViewersTest extends HomeTestBase {
    /**
     * 150 copies of a single character, built by turning 150 NUL chars into that character; long
     * enough to be shown in the scrolling view.
     */
    private static final String LONG_TEXT = new String(new char[150]).replace("\0", "练");

    private ActivityDiary openDiary(String content) throws Exception {
        // Real newlines are escaped to \n so that the text stays a valid JSON string; the viewer
        // must get them back as line breaks.
        answer("app/user/diarys-new/get-diarys-list", "{\"locked\":0,\"total\":1,\"diarys\":[{\"id\":31,\"typeFlag\":1,"
                + "\"publishTime\":1780000000,\"content\":\"" + content.replace("\n", "\\n") + "\",\"images\":[\"http://127.0.0.1:18089/img/a.png\","
                + "\"http://127.0.0.1:18089/img/b.png\"],\"clubId\":0,\"clubName\":\"\"}]}");
        ActivityHome home = openHome();
        ListView feed = home.findViewById(R.id.lv_home_main);
        // The feed is stubbed with a post of this title; waiting for it ensures the home list has
        // loaded before the diary row is tapped.
        waitUntil("the feed", () -> rowWithText(feed, "夏季训练营开始报名") >= 0);
        tap(feed.getAdapter().getView(0, null, feed).findViewById(R.id.lay_diary));
        ActivityDiary diary = follow(ActivityDiary.class);
        ListView list = diary.findViewById(R.id.lv_diary);
        waitUntil("the entry", () -> rowWithText(list, content) >= 0);
        return diary;
    }

    /**
     * The entry's row as the list shows it, scrolled into sight (a row the adapter builds anew stands
     * in no window, so a user could not tap it).
     */
    private View entry(ActivityDiary diary, String content) {
        ListView list = diary.findViewById(R.id.lv_diary);
        int position = rowWithText(list, content);
        list.setSelection(position);
        idle();
        // The list's children cover only the visible rows, so the entry's position is shifted by
        // the first visible position; at position 0 with nothing scrolled, this is child 0.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void aDiaryEntryOpensItsTextAndItsPictures() throws Exception {
        ActivityDiary diary = openDiary("晨跑五公里");
        View entry = entry(diary, "晨跑五公里");

        tap(entry.findViewById(R.id.tv_diary_item_content));
        ActivityTextViewer text = follow(ActivityTextViewer.class);
        assertEquals("晨跑五公里", ((TextView) text.findViewById(R.id.tv_text_viewer_big)).getText().toString());
        // The short text shows in the big view, so the scrolling view is gone.
        assertEquals(View.GONE, text.findViewById(R.id.sv_text_viewer).getVisibility());
        tap(text.findViewById(R.id.tv_text_viewer_big));
        assertTrue(text.isFinishing());

        ViewGroup pictures = entry.findViewById(R.id.fl_diary_item_images);
        assertEquals(2, pictures.getChildCount());
        // Tapping the second of two pictures opens the pager at index 1, labelled 2/2.
        tap(pictures.getChildAt(1));
        ActivityImageViewer viewer = follow(ActivityImageViewer.class);
        ViewPager pages = viewer.findViewById(R.id.vp_images);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());
        pages.setCurrentItem(0);
        idle();
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void aShortTextOfManyBlankLinesShowsInTheScrollingView() throws Exception {
        // Only 18 characters, but the blank lines between paragraphs send it to the scrolling
        // view; all line breaks are kept.
        String paragraphs = "第一段\n\n第二段\n\n第三段\n\n第四段";
        ActivityDiary diary = openDiary(paragraphs);
        tap(entry(diary, paragraphs).findViewById(R.id.tv_diary_item_content));
        ActivityTextViewer text = follow(ActivityTextViewer.class);
        assertEquals(View.VISIBLE, text.findViewById(R.id.sv_text_viewer).getVisibility());
        assertEquals(paragraphs, ((TextView) text.findViewById(R.id.tv_text_viewer_small)).getText().toString());
    }

    @Test
    public void aLongTextShowsInTheScrollingView() throws Exception {
        ActivityDiary diary = openDiary(LONG_TEXT);
        tap(entry(diary, LONG_TEXT).findViewById(R.id.tv_diary_item_content));
        ActivityTextViewer text = follow(ActivityTextViewer.class);
        assertEquals(View.VISIBLE, text.findViewById(R.id.sv_text_viewer).getVisibility());
        assertEquals(LONG_TEXT, ((TextView) text.findViewById(R.id.tv_text_viewer_small)).getText().toString());
        // The big view is left empty when the scrolling view is used.
        assertEquals("", ((TextView) text.findViewById(R.id.tv_text_viewer_big)).getText().toString());
    }
}
