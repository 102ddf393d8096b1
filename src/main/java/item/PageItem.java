package item;

/**
 * A pager's animation item (AnalyticsHeaderBinding: the ContentBinder factory's item for the
 * analytics header pager, R.id.a_analytics_header_vp), whose children drive the page indicator
 * cards. It is app.animation.Tween (which implements this): getChild(i) = Tween.forKey(i).
 */
public interface PageItem {

    PageItem getChild(int index);
}
