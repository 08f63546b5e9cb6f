package com.gartatra.jiakao.module.exam

import com.gartatra.jiakao.R
import com.gartatra.question.data.bean.ReportCard
import com.garvevia.base.base.BaseAdapter

/**
 * Rows of the report list (item_report_card, bound through its `item` variable).
 */
class ReportListAdapter : BaseAdapter<ReportCard>() {
    /**
     * Every row inflates item_report_card and binds its ReportCard there.
     */
    override fun getLayoutId() = R.layout.item_report_card
}
