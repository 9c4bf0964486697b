/*
 * Footer view of XListView that shows the load-more state. The constructor inflates the footer
 * layout and keeps its content, progress and hint views. setState switches the visibility and hint
 * text of those views. The margin methods read and write the content view's bottom margin.
 * hideContent and showContent collapse the content to zero height or restore wrap-content height.
 * The listView argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.XListView;

public final class  XListViewFooter extends LinearLayout
{
  /**
   * {@link Context} - Contexto actual de Android.
   */
  private Context context;
  /**
   * {@link View} - Vista privada del contenido.
   */
  private View contentView;
  /**
   * {@link View} - Carga de progreso.
   */
  private View progressView;
  /**
   * {@link TextView} - Texto del estado actual.
   */
  private TextView statusText;

  /**
   * Muestra el estado de carga
   * @param state - Estado de carga.
   */
  public final void setState( int state )
  {
    // Both views are hidden first, so each state only has to show what it needs.
    this.statusText.setVisibility(View.INVISIBLE);
    this.progressView.setVisibility(View.INVISIBLE);
    // State 1 shows the ready hint. State 2 shows progress plus the status text, which keeps its
    // previous text. State 0 removes both views from layout. Any other value shows the normal
    // hint.
    if (state == 1)
    {
      this.statusText.setVisibility(View.VISIBLE);
      this.statusText.setText(R.string.xlistview_footer_hint_ready);
    }
    else if (state == 2)
    {
      this.progressView.setVisibility(View.VISIBLE);
      this.statusText.setVisibility(View.VISIBLE);
    }
    else if (state == 0)
    {
      this.statusText.setVisibility(View.GONE);
      this.progressView.setVisibility(View.GONE);
    }
    else
    {
      this.statusText.setVisibility(View.VISIBLE);
      this.statusText.setText(R.string.xlistview_footer_hint_normal);
    }
  }

  public final void setBottomMargin( int bottomMargin )
  {
    // Negative values are ignored, so the previous margin stays.
    if (bottomMargin < 0) {
      return;
    }
    // The params object is changed in place and then set again, which makes the new margin take
    // effect in layout.
    LinearLayout.LayoutParams layoutParams = (LayoutParams)this.contentView.getLayoutParams();
    layoutParams.bottomMargin = bottomMargin;
    this.contentView.setLayoutParams(layoutParams);
  }

  public final int getBottomMargin()
  {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
    return layoutParams.bottomMargin;
  }

  public final void hideContent()
  {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
    layoutParams.height = 0;
    this.contentView.setLayoutParams(layoutParams);
  }

  public final void showContent()
  {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
    // The value -2 is LayoutParams.WRAP_CONTENT, which restores the height that hideContent set to
    // 0.
    layoutParams.height = -2;
    this.contentView.setLayoutParams(layoutParams);
  }

  /**
   * 
   * @brief Constructor
   * @param listView - {@link XListView}
   * @param context - {@link Context} Contexto actual de Android.
   */
  public XListViewFooter(XListView listView, Context context) {
    super(context);
    this.context = context;
    // The layout is inflated without a parent, so its root params are set explicitly after it is
    // added.
    LinearLayout layout = (LinearLayout) LayoutInflater.from( this.context ).inflate(R.layout.xlistview_footer, null);
    addView(layout);
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    this.contentView = layout.findViewById(R.id.xlistview_footer_content);
    this.progressView = layout.findViewById(R.id.xlistview_footer_progressbar);
    this.statusText = ((TextView)layout.findViewById(R.id.xlistview_footer_hint_textview));
  }
}
