/*
 * Lookup from the tag strings data binding puts on a layout's root view to layout resource ids.
 * The map is raw-typed and filled once, when the class loads, with seven entries.
 */
package mapping;

import com.gartatra.question.R;

import java.util.HashMap;

/** Maps the question module's layout tags "layout/<name>_0" to their R.layout ids. */
public abstract class LayoutIdMap {
  public static final HashMap sKeys = new HashMap(7);

  static {
    sKeys.put("layout/dialog_exam_progress_0", R.layout.dialog_exam_progress);
    sKeys.put("layout/dialog_setting_0", R.layout.dialog_setting);
    sKeys.put("layout/dialog_submit_tip_0", R.layout.dialog_submit_tip);
    sKeys.put("layout/fragment_question_0", R.layout.fragment_question);
    sKeys.put("layout/fragment_result_0", R.layout.fragment_result);
    sKeys.put("layout/item_question_0", R.layout.item_question);
    sKeys.put("layout/item_question_pos_0", R.layout.item_question_pos);
  }
}
