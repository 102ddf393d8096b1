package pagelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.adapter.pager.ItemPagerAdapter;
import app.lifecycle.ManagedComponent;

/**
 * The pages of a ViewPager whose pages are data-binding layouts (the analytics header's overview
 * and daily pages, MainPresenter.pages, bound by pagerbinding.ViewPagerBindings.setPages). Each
 * page is inflated from its layout and gets every component of the host's screen as its variable,
 * as app.pager.LayoutPagerAdapter does. It is an ItemPagerAdapter, the type the pager's page dots
 * (app.binding.PagerDotsSync) read.
 */
public class PageList extends ItemPagerAdapter {
    public final ManagedComponent host;
    public final int[] layouts;

    public PageList(ManagedComponent host, int... layouts) {
        this.host = host;
        this.layouts = layouts;
    }

    /** Called when the pages are set on a pager; nothing to do by default. */
    public void onAttach(ViewPager pager) {
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                layouts[position], container, true);
        host.findAll(ManagedComponent.class)
                .forEach(component -> binding.setVariable(component.getLayoutId(), component));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
