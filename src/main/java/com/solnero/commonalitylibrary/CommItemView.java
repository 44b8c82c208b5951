/*
 * Builds a settings-style row from XML attributes. It inflates a fixed layout into itself, then
 * fills the left icon, the title, the right-hand arrow and an optional divider from the
 * CommItemView styleable. After construction only the title and right-hand text views can be
 * reached, through the public fields or the two accessors.
 */
package com.solnero.commonalitylibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CommItemView extends ConstraintLayout {

    public TextView titleText;
    public TextView itemRight;

    public CommItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.comm_item_view, this);
        ImageView item_image = view.findViewById(R.id.item_image);
        ImageView view_viewById = view.findViewById(R.id.img_nav);
        titleText = view.findViewById(R.id.item_title);
        itemRight = view.findViewById(R.id.item_right);
        View viewById = view.findViewById(R.id.cut_off_rule);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CommItemView);
        String item_title = attributes.getString(R.styleable.CommItemView_title_text);
        String item_right = attributes.getString(R.styleable.CommItemView_right_text);
        Drawable item_icon = attributes.getDrawable(R.styleable.CommItemView_right_icon);
        Drawable icon = attributes.getDrawable(R.styleable.CommItemView_icon);
        // show_rule defaults to false, so the divider is GONE (taking no layout space) unless the
        // attribute is set to true.
        boolean item_rule = attributes.getBoolean(R.styleable.CommItemView_show_rule, false);
        if (item_rule){
            viewById.setVisibility(VISIBLE);
        }else {
            viewById.setVisibility(GONE);
        }
        // Without a right_icon attribute the arrow falls back to a bundled mipmap. Either way the
        // drawable is applied as the view's background, not its image.
        if(item_icon != null){
            view_viewById.setBackground(item_icon);
        }else{
            view_viewById.setBackgroundResource(R.mipmap.icon_right2);
        }

        // icon is null when the attribute is missing, which leaves the left image empty.
        item_image.setImageDrawable(icon);
        titleText.setText(item_title);

        attributes.recycle();//回收TypedArray
    }

    public TextView getTitle_text() {
        return titleText;
    }

    public void setItem_right(String right) {
        itemRight.setText(right);
    }

}
