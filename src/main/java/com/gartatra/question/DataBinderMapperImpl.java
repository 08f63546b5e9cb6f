/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * becomes a local number through layoutIds. The view's tag is checked against the expected
 * "layout/<name>_0" string, and the matching binding is built. Tag-to-id and binding-id-to-name
 * lookups go to shared tables. collectDependencies lists two further mappers for layouts handled
 * elsewhere.
 */
package com.gartatra.question;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartatra.question.databinding.DialogExamProgressBindingImpl;
import com.gartatra.question.databinding.DialogSettingBindingImpl;
import com.gartatra.question.databinding.DialogSubmitTipBindingImpl;
import com.gartatra.question.databinding.FragmentQuestionBindingImpl;
import com.gartatra.question.databinding.FragmentResultBindingImpl;
import com.gartatra.question.databinding.ItemQuestionBindingImpl;
import com.gartatra.question.databinding.ItemQuestionPosBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.di.DataBindingNames;
import mapping.LayoutIdMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this module does not own.
   */
  private static final int LAYOUT_DIALOGEXAMPROGRESS = 1;

  private static final int LAYOUT_DIALOGSETTING = 2;

  private static final int LAYOUT_DIALOGSUBMITTIP = 3;

  private static final int LAYOUT_FRAGMENTQUESTION = 4;

  private static final int LAYOUT_FRAGMENTRESULT = 5;

  private static final int LAYOUT_ITEMQUESTION = 6;

  private static final int LAYOUT_ITEMQUESTIONPOS = 7;

  /**
   * Filled once in the static block with seven entries; its initial capacity matches that count.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.dialog_exam_progress, LAYOUT_DIALOGEXAMPROGRESS);
    layoutIds.put(R.layout.dialog_setting, LAYOUT_DIALOGSETTING);
    layoutIds.put(R.layout.dialog_submit_tip, LAYOUT_DIALOGSUBMITTIP);
    layoutIds.put(R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    layoutIds.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    layoutIds.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
    layoutIds.put(R.layout.item_question_pos, LAYOUT_ITEMQUESTIONPOS);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.item_question maps to 6, so the switch expects the tag
    // "layout/item_question_0". A layout from another module maps to 0, and the method returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag fails with an exception here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGEXAMPROGRESS: {
          // Calling equals on the literal means a tag that is not a string compares unequal and
          // reaches the IllegalArgumentException below.
          if ("layout/dialog_exam_progress_0".equals(tag)) {
            return new DialogExamProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exam_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTING: {
          if ("layout/dialog_setting_0".equals(tag)) {
            return new DialogSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBMITTIP: {
          if ("layout/dialog_submit_tip_0".equals(tag)) {
            return new DialogSubmitTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_submit_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTION: {
          if ("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new ItemQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONPOS: {
          if ("layout/item_question_pos_0".equals(tag)) {
            return new ItemQuestionPosBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_question_pos is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here binds several root views, so the switch is empty. A known layout only has
      // its first view's tag checked for null, and then null is returned.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag that is absent from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdMap.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns the table's entry cast to String as is, with no fallback for an unknown id.
    String tmpVal = (String) DataBindingNames.keyNames.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 for the two mappers, so layouts and binding ids from the androidx base adapters
    // and the base module are resolved as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garvevia.base.DataBinderMapperImpl());
    return result;
  }
}
