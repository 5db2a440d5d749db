/*
 * A title bar view that inflates a layout resource into itself and exposes its back button, left
 * image, title and right-side text or image parts. By default the back button finishes the hosting
 * Activity, and other setters show the optional parts on demand. Both constructors cast the
 * context to Activity, so the view must be created with an Activity context.
 */
package alvolin.it.com.baselib.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.R;

public class ActionBarView extends RelativeLayout implements View.OnClickListener {

    private View back;
    private ImageView img_left;
    private TextView tv_right;
    private ImageView iv_right;
    private TextView title;
    private View root;
    private Activity mActivity;
    private View actionBarView;

    public ActionBarView(Context context) {
        super(context);
        // A non-Activity context, such as the application context, throws ClassCastException here.
        mActivity = (Activity) context;
        init();
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = (Activity) context;
        init();

    }

    private void init() {
        // Passing this as the root attaches the inflated children to this view, so the lookups
        // below search those children.
        actionBarView = LayoutInflater.from(getContext()).inflate(
                R.layout.actionbar, this);

        back = actionBarView.findViewById(R.id.back);
        root = actionBarView.findViewById(R.id.root);
        img_left = (ImageView) actionBarView.findViewById(R.id.img_left);
        tv_right = (TextView) actionBarView.findViewById(R.id.tv_right);
        iv_right = (ImageView) actionBarView.findViewById(R.id.iv_right);

        title = (TextView) actionBarView.findViewById(R.id.title);
        // This default close behaviour lasts until setLeftMenu replaces the listener.
        back.setOnClickListener(this);
    }

    public void onClick(View v) {

        // Only the back view is registered with this listener, so other ids fall through.
        if (v.getId() == R.id.back) {
            mActivity.finish();

        }
    }

    public View getBack() {
        return back;
    }

    public ImageView getImgLeft() {
        return img_left;
    }

    public void setTitle(String titleStr) {
        title.setText(titleStr);
        title.setVisibility(View.VISIBLE);
    }

    public void transparence() {
    }

    public void noBack() {
        // INVISIBLE keeps the back view's space in the layout, unlike GONE.
        back.setVisibility(View.INVISIBLE);
    }

    /**
     * This replaces the Activity that back finishes. The top padding h, in pixels, is applied only
     * on API 19 and later.
     */
    public void setPading(Activity activity, int h) {
        mActivity = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            root.setPadding(0, h, 0, 0);
        }
    }


    public void setRightMenu(String menuName, int size, OnClickListener listener) {
        tv_right.setText(menuName);
        // The int is widened to float, and setTextSize(float) treats it as scaled pixels (sp).
        tv_right.setTextSize(size);
        tv_right.setOnClickListener(listener);
        tv_right.setVisibility(View.VISIBLE);
    }

    public void setRightImg(int resId, OnClickListener listener) {
        iv_right.setImageResource(resId);
        iv_right.setOnClickListener(listener);
        iv_right.setVisibility(View.VISIBLE);
    }

    public void hideRight() {
        // Only the right image is hidden. A text menu set by setRightMenu stays visible.
        iv_right.setVisibility(View.GONE);
    }

    public void setLeftMenu(OnClickListener listener) {
        back.setOnClickListener(listener);
    }
}
