package app.comic.main.mvp.view

import android.content.Context
import app.comic.main.mvp.view.adapter.PayItemAdapter

/** The SVIP row: the VIP_365 item alone, full width. */
class SvipAdapter(context: Context) : PayItemAdapter(context, 1)
