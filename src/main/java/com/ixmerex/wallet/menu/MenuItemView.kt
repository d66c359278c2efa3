package com.ixmerex.wallet.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import io.ixmerex.R

/**
 * One row of MenuFragment's settings list: icon, title, and either a chevron or (TOGGLE style) a
 * switch. A click on the row toggles the switch first, then calls the listener.
 */
class MenuItemView(context: Context?) : LinearLayout(context) {

    enum class Style { DEFAULT, TOGGLE }

    /** Called when the row is clicked; toggle rows have already flipped toggleState. */
    fun interface Listener {
        fun onMenuItemClick(item: MenuItemView)
    }

    private val icon: AppCompatImageView
    private val title: MaterialTextView
    private val toggle: SwitchMaterial
    private val chevron: AppCompatImageView
    private val divider: View
    private var style = Style.DEFAULT
    private var listener: Listener? = null

    var toggleState: Boolean
        get() = toggle.isChecked
        set(value) {
            // Setting this directly does not call the listener; only a click on the row does.
            toggle.isChecked = value
        }

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the layout's views become children of this row and the lookups
        // below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_menu_item, this, true)
        icon = findViewById(R.id.img_menu_icon)
        title = findViewById(R.id.tv_menu_title)
        toggle = findViewById(R.id.switch_menu)
        chevron = findViewById(R.id.img_menu_chevron)
        divider = findViewById(R.id.menu_divider)
        setOnClickListener {
            // The switch is flipped before the listener runs, so the listener reads the new state.
            if (style == Style.TOGGLE) {
                toggleState = !toggleState
            }
            listener?.onMenuItemClick(this)
        }
    }

    fun setIcon(resId: Int) {
        icon.setImageResource(resId)
    }

    fun setTitle(resId: Int) {
        title.setText(resId)
    }

    fun showChevron() {
        // A toggle row never gets a chevron. A chevron shown before setStyle(TOGGLE) is hidden
        // again there.
        if (style != Style.TOGGLE) {
            chevron.visibility = View.VISIBLE
        }
    }

    fun showDivider() {
        divider.visibility = View.VISIBLE
    }

    fun setStyle(style: Style) {
        this.style = style
        // Switching back to DEFAULT hides the switch but does not restore the chevron; call
        // showChevron again for that.
        toggle.visibility = if (style == Style.TOGGLE) View.VISIBLE else View.GONE
        if (style == Style.TOGGLE) {
            chevron.visibility = View.GONE
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
