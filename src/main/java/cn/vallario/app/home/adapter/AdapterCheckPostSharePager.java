package cn.vallario.app.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.vallario.app.home.fragment.FragmentCheckPostSharePage;

//分享连续记录页面viewpager
public class AdapterCheckPostSharePager extends FragmentPagerAdapter {

    /**
     * One cached fragment per page. It is recorded whenever the pager instantiates or restores the page.
     */
    private FragmentCheckPostSharePage[] mFragments;

    public AdapterCheckPostSharePager(FragmentManager fm) {
        super(fm);
        mFragments = new FragmentCheckPostSharePage[1];
    }

    @Override
    public FragmentCheckPostSharePage getItem(int position) {
        if (mFragments[position] == null)
            mFragments[position] = FragmentCheckPostSharePage.getFragment(position);//这里只有一个viewpager,不管滑到哪，都是0
        return mFragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        mFragments[position] = (FragmentCheckPostSharePage) item;
        return item;
    }

    @Override
    public int getCount() {
        return 1;
    }

    public void updateData() {//更新分享内容
        for (FragmentCheckPostSharePage f : mFragments) {
            if (f != null)
                f.updateData();
        }
    }

    /**
     * Only position 0 exists, and its fragment is recorded in instantiateItem. This must run after the pager
     * has created that fragment.
     */
    public void shareToWechat(int position) {
        mFragments[position].shareToCircle();
    }

    public void shareToWeibo(int position) {
        mFragments[position].shareToWeibo();
    }

}
