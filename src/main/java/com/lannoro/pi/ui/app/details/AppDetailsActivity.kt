/*
 * Shows the details of one AppSearchItem handed over as a serialized "data" extra, fills the list
 * with three placeholder rows and opens the comment screen when the comment row is tapped. Launch
 * it through start, because the lazy cast of _bean throws when the extra is missing.
 */
package com.lannoro.pi.ui.app.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.databinding.ActivityAppDetailsBinding
import app.scope.refreshItems
import appsearch.AppSearchItem

class AppDetailsActivity : BaseActivity<ActivityAppDetailsBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, bean: AppSearchItem) {
            context.startActivity(Intent(context, AppDetailsActivity::class.java).putExtra("data", bean))
        }
    }

    private val _bean: AppSearchItem by lazy { intent.getSerializableExtra("data") as AppSearchItem }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.bean = _bean
        binding.rv.adapter = CustomAdapter(this, AppDetailsViewHolder::class.java)
        // The three empty strings only decide the row count, since AppDetailsViewHolder reads
        // nothing from its item.
        binding.rv.refreshItems(listOf("", "", ""))

        binding.commentLl.setOnClickListener { CommentDetailActivity.start(this) }
    }

    override fun layoutId(): Int {
        return com.lannoro.pi.R.layout.activity_app_details
    }

}
