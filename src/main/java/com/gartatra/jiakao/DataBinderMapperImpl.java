/*
 * Turns a layout id and its inflated root view into the matching binding object for this module,
 * but only after the root's tag has been checked against LayoutInfoMap. It also answers the
 * reverse lookups: tag to layout id, and variable id to name. The static block fills layoutIds
 * once, and after that it is only read. getDataBinder returns null for any layout this module does
 * not own, so the caller can fall back on the mappers that collectDependencies() lists.
 */
package com.gartatra.jiakao;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.DataBindingNames;
import app.di.LayoutInfoMap;

import com.gartatra.jiakao.databinding.ActivityCourseBindingImpl;
import com.gartatra.jiakao.databinding.ActivityMainBindingImpl;
import com.gartatra.jiakao.databinding.DialogExamTipsBindingImpl;
import com.gartatra.jiakao.databinding.DialogScoreQueryBindingImpl;
import com.gartatra.jiakao.databinding.DialogSelectLicenseTypeBindingImpl;
import com.gartatra.jiakao.databinding.DialogSelectSubjectTypeBindingImpl;
import com.gartatra.jiakao.databinding.FragmentExamBindingImpl;
import com.gartatra.jiakao.databinding.FragmentGuideBindingImpl;
import com.gartatra.jiakao.databinding.FragmentHomeBindingImpl;
import com.gartatra.jiakao.databinding.FragmentLearnBindingImpl;
import com.gartatra.jiakao.databinding.FragmentListReportBindingImpl;
import com.gartatra.jiakao.databinding.FragmentMineBindingImpl;
import com.gartatra.jiakao.databinding.FragmentToolImageBindingImpl;
import com.gartatra.jiakao.databinding.ItemReportCardBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app module's 14 layouts (tags in app.di.LayoutInfoMap) to their binding classes and
 * lists the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout id to local number 1..14, in the order of the switch below; 0 means "not this module".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(14);

  static {
    // The array order fixes the local numbers: index i becomes number i + 1, so activity_course is
    // 1 and item_report_card is 14. If this order is changed without changing the switch to match,
    // the wrong binding class gets built.
    int[] ids = {R.layout.activity_course, R.layout.activity_main, R.layout.dialog_exam_tips,
        R.layout.dialog_score_query, R.layout.dialog_select_license_type,
        R.layout.dialog_select_subject_type, R.layout.fragment_exam, R.layout.fragment_guide,
        R.layout.fragment_home, R.layout.fragment_learn, R.layout.fragment_list_report,
        R.layout.fragment_mine, R.layout.fragment_tool_image, R.layout.item_report_card};
    for (int i = 0; i < ids.length; i++) {
      // Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and
      // getDataBinder reads 0 as "not this module".
      layoutIds.put(ids[i], i + 1);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id from another module comes back as 0 here and goes straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched against LayoutInfoMap, so it fails at once.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the "_0" variant of each layout exists: its tag must map back to this layout id.
      if (!Integer.valueOf(layoutId).equals(LayoutInfoMap.layoutIdMap.get(tag))) {
        // For example, a tag that maps to a different layout gives a different Integer, and a tag
        // missing from the map gives null; either way equals is false.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
      }
      // Each case number must match the position in the static array. A number with no case drops
      // through to the null return.
      switch (localizedLayoutId) {
        case 1: return new ActivityCourseBindingImpl(bindingComponent, view);
        case 2: return new ActivityMainBindingImpl(bindingComponent, view);
        case 3: return new DialogExamTipsBindingImpl(bindingComponent, view);
        case 4: return new DialogScoreQueryBindingImpl(bindingComponent, view);
        case 5: return new DialogSelectLicenseTypeBindingImpl(bindingComponent, view);
        case 6: return new DialogSelectSubjectTypeBindingImpl(bindingComponent, view);
        case 7: return new FragmentExamBindingImpl(bindingComponent, view);
        case 8: return new FragmentGuideBindingImpl(bindingComponent, view);
        case 9: return new FragmentHomeBindingImpl(bindingComponent, view);
        case 10: return new FragmentLearnBindingImpl(bindingComponent, view);
        case 11: return new FragmentListReportBindingImpl(bindingComponent, view);
        case 12: return new FragmentMineBindingImpl(bindingComponent, view);
        case 13: return new FragmentToolImageBindingImpl(bindingComponent, view);
        case 14: return new ItemReportCardBindingImpl(bindingComponent, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layout of this module has several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag never reaches the map. A tag that is not in the map gives 0, the same "unknown"
    // value that getDataBinder uses.
    Integer tmpVal = tag == null ? null : (Integer) LayoutInfoMap.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // localId is a variable number of the kind setVariable receives, such as 3 for page and 7 for
    // viewModel in FragmentExamBindingImpl. The entry found is cast to String.
    return (String) DataBindingNames.keyNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 fits the mappers below: base adapters, the question module and the base module.
    // Their layouts are resolved by those mappers, not by this class's switch.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartatra.question.DataBinderMapperImpl());
    result.add(new com.garvevia.base.DataBinderMapperImpl());
    return result;
  }
}
