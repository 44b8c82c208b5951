/*
 * Maps this library's four data binding layouts to their binding classes. The data binding runtime
 * asks getDataBinder for a view's binding, and one is built only when the layout id and the view's
 * root tag name the same layout; getLayoutId looks up the reverse way, from tag to id.
 * collectDependencies chains the base adapters mapper so bindings from there are found as well.
 */
package com.obrodex.album;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ActionBarBindingImpl;
import com.obrodex.tuzhuanzhuan.AlbumPopBindingImpl;
import com.obrodex.tuzhuanzhuan.PreviewViewsImpl;
import com.obrodex.tuzhuanzhuan.VideoPreviewBindingImpl;

import java.util.ArrayList;
import java.util.List;

/** This library's data binding mapper, as the data binding compiler generates it: its binding layouts by tag. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // Both checks must match: a layout id paired with another layout's tag, or with no tag, yields
    // null rather than the wrong binding class.
    if (layoutId == R.layout.album_vm && "layout/album_vm_0".equals(tag)) {
      // Binding class names do not follow layout names: album_vm is bound by ActionBarBindingImpl
      // and fragment_image_preview by PreviewViewsImpl.
      return new ActionBarBindingImpl(component, view);
    }
    if (layoutId == R.layout.album_pop && "layout/album_pop_0".equals(tag)) {
      return new AlbumPopBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_video_preview && "layout/fragment_video_preview_0".equals(tag)) {
      return new VideoPreviewBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_image_preview && "layout/fragment_image_preview_0".equals(tag)) {
      return new PreviewViewsImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not handled here, so null is returned for any of them.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/album_vm_0".equals(tag)) return R.layout.album_vm;
    if ("layout/album_pop_0".equals(tag)) return R.layout.album_pop;
    if ("layout/fragment_video_preview_0".equals(tag)) return R.layout.fragment_video_preview;
    if ("layout/fragment_image_preview_0".equals(tag)) return R.layout.fragment_image_preview;
    // 0 tells the caller the tag belongs to none of these four layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
