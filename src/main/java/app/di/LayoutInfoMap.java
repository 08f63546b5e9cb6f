/*
 * Maps data binding layout tags to layout resource ids. The static block fills one HashMap with 14
 * entries, one per layout, and nothing else in this class changes it.
 */
package app.di;

import com.gartatra.jiakao.R;

import java.util.HashMap;

public abstract class LayoutInfoMap {

    public static final HashMap layoutIdMap = new HashMap(14);

    static {
        // Each key is "layout/" plus the layout name plus "_0", so activity_main is looked up as
        // layout/activity_main_0. A tag outside these 14 has no entry.
        layoutIdMap.put("layout/activity_course_0", R.layout.activity_course);
        layoutIdMap.put("layout/activity_main_0", R.layout.activity_main);
        layoutIdMap.put("layout/dialog_exam_tips_0", R.layout.dialog_exam_tips);
        layoutIdMap.put("layout/dialog_score_query_0", R.layout.dialog_score_query);
        layoutIdMap.put("layout/dialog_select_license_type_0", R.layout.dialog_select_license_type);
        layoutIdMap.put("layout/dialog_select_subject_type_0", R.layout.dialog_select_subject_type);
        layoutIdMap.put("layout/fragment_exam_0", R.layout.fragment_exam);
        layoutIdMap.put("layout/fragment_guide_0", R.layout.fragment_guide);
        layoutIdMap.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutIdMap.put("layout/fragment_learn_0", R.layout.fragment_learn);
        layoutIdMap.put("layout/fragment_list_report_0", R.layout.fragment_list_report);
        layoutIdMap.put("layout/fragment_mine_0", R.layout.fragment_mine);
        layoutIdMap.put("layout/fragment_tool_image_0", R.layout.fragment_tool_image);
        layoutIdMap.put("layout/item_report_card_0", R.layout.item_report_card);
    }
}
