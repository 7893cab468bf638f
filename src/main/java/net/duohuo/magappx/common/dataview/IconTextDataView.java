/*
 * Shows a card with a title header and two side-by-side slots, each with an icon, title and
 * description, filled from the first two entries of an IconTextItem. bindView sets the header and
 * fills at most two slots. The left and right click handlers each open the link of the entry for
 * that slot and report the click. Slot index 0 is always the left view and index 1 the right,
 * matching the order in which the binder builds the view arrays.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconTextItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class IconTextDataView extends DataView<IconTextItem> {

  /**
   * Each array holds the left view at index 0 and the right view at index 1, the order the binder
   * fills them in.
   */
  @BindViews({R.id.icon_left, R.id.icon_right})
  FrescoImageView[] icons;

  @BindViews({R.id.des_left, R.id.des_right})
  TextView [] dess;

  @BindViews({R.id.content_left, R.id.content_right})
  TextView[] contents;

  @BindView(R.id.box)
  View boxV;

    TitleMoreDataView titleMoreDataView;

  int width;
  int radius;

  public IconTextDataView(Context context) {
    super(context);
    View view = LayoutInflater.from(context).inflate(R.layout.icon_text_item, null);
    setView(view);
    this.getRootView().setVisibility(View.VISIBLE);
    // Icon edge length in pixels, applied to both width and height of each slot icon.
    width = IUtil.dip2px(context, 36);
    radius = IUtil.dip2px(context, 5);
    titleMoreDataView = new TitleMoreDataView(context,getRootView().findViewById(R.id.title_more_box));
    // Applies the site-wide card styling to the box once at construction, so it is not repeated on
    // each bind.
    Ioc.get(SiteConfig.class).buildGlobalCompCardStyleForInfo(boxV);
  }

  @Override
  public void bindView(IconTextItem data) {

    // The visibility follows isShow(), but binding still goes ahead below, so a hidden card is
    // also kept up to date.
    boxV.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);

    if(this.isEmpty(data)){
      boxV.setVisibility(View.GONE);
      return;
    }

          titleMoreDataView.setData(new TitleMoreItem(data.getTitle(),data.getMore_link(),data.getGuide_jump_des(),data.isMore_show(),data.isTitle_show(),false));
    int count = 2;
    // Fills min(2, size) slots: 5 items fill both, 1 fills only the left, and 0 fills none. Slots
    // past the count keep their previous content.
    if(data.getItems().size() <= 2) {
      count = data.getItems().size();
    }

    for(int i = 0; i < count; i++) {
      IconTextItem.ItemsBean bean = data.getItems().get(i);
      // A null entry leaves its slot as it was, and the click handlers then pass a null link.
      if(bean != null) {
          bean.uploadUmengEvent(true);
        icons[i].setWidthAndHeight(width, width);
        icons[i].loadView(bean.getPic(), R.color.image_def);
        contents[i].setText(bean.getTitle());
        dess[i].setText(bean.getDes());
      }
    }
  }

  @OnClick(R.id.left_box)
  public void leftBoxClick(View view) {
    // The left slot needs at least one entry and the right slot at least two, so a tap on an
    // unfilled slot does nothing.
    if(this.isEmpty(getData()) || getData().getItems().isEmpty()) {
      return;
    }
    IconTextItem.ItemsBean bean = getData().getItems().get(0);
    String link = bean == null?null:bean.getLink();
    if (bean != null)
      bean.uploadUmengEvent(false);
    UrlScheme.toUrl(context, link);
  }

  @OnClick(R.id.right_box)
  public void rightBoxClick(View view) {
    if(this.isEmpty(getData()) || getData().getItems().size() < 2) {
      return;
    }
    IconTextItem.ItemsBean bean = getData().getItems().get(1);
    String link = bean == null?null:bean.getLink();
    if (bean != null)
      bean.uploadUmengEvent(false);
    UrlScheme.toUrl(context, link);
  }

  /**
   * An empty but non-null list does not count as empty here. bindView then fills zero slots rather
   * than hiding the box.
   */
  public boolean isEmpty(IconTextItem item) {
    return item == null || item.getItems() == null;
  }
}
