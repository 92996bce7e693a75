package com.bralalor.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bralalor.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Custom dialog for selecting a date (year, month, day).
 * Displays three lists: Year, Month, and Day.
 */
class DatePickerDialog(
    private val context: Context,
    private val initialDate: String?,
    private val minYear: Int,
    private val onDateSelected: (String) -> Unit
) : Dialog(context) {

    // UI Components
    private lateinit var tvTitle: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var lvYear: ListView
    private lateinit var lvMonth: ListView
    private lateinit var lvDay: ListView

    // Adapters for each list
    private lateinit var yearAdapter: DateAdapter
    private lateinit var monthAdapter: DateAdapter
    private lateinit var dayAdapter: DateAdapter

    // Calendar instance for date arithmetic
    private val calendar = Calendar.getInstance()
    
    // Current system date to prevent selecting future dates
    private val maxYear = calendar.get(Calendar.YEAR)
    /**
     * These limits are read once when the dialog is constructed and do not change while it stays
     * open.
     */
    private val currentMonth = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH is 0-indexed
    private val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

    // Selected values
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0

    // Data lists for display
    private val years = ArrayList<String>()
    private val months = ArrayList<String>()
    private val days = ArrayList<String>()

    /**
     * Calculates the number of days in a specific month and year.
     */
    private fun getDaysInMonth(year: Int, month: Int): Int {
        val cal = Calendar.getInstance()
        // Month here is 1-based and Calendar wants 0-based. The day is set to 1 so today's day
        // cannot roll the date into the next month (31 in a 30-day month). Example: (2024, 2)
        // gives 29.
        cal.set(year, month - 1, 1)
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layoutResLowerW0)

        // Order matters: the data must exist before the adapters are built, and the listeners use
        // those adapters.
        bindViews()
        initData()
        bindAdapters()
        setListeners()
        configureWindow()
    }

    private fun bindViews() {
        tvTitle = findViewById(R.id.viewIdLowerVa)
        tvCancel = findViewById(R.id.viewIdS8)
        tvConfirm = findViewById(R.id.viewIdU8)
        lvYear = findViewById(R.id.viewIdF3)
        lvMonth = findViewById(R.id.viewIdD3)
        lvDay = findViewById(R.id.viewIdB3)
    }

    private fun initData() {
        // Generate list of years from minYear to current year
        for (i in minYear..maxYear) {
            years.add(i.toString())
        }

        // Generate list of months (01-12)
        for (i in 1..12) {
            months.add(String.format(Locale.getDefault(), "%02d", i))
        }

        // Parse initial date string (format: yyyy-MM-dd) or default to current date
        val dateToParse = initialDate
        if (!dateToParse.isNullOrEmpty()) {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // The default SimpleDateFormat is lenient, so an out-of-range day rolls over, e.g.
                // "2023-02-30" parses as 2 March 2023. Text that does not match throws and is
                // handled below.
                val date = sdf.parse(dateToParse)
                val cal = Calendar.getInstance()
                // A null result leaves cal at the current time.
                if (date != null) {
                    cal.time = date
                }
                selectedYear = cal.get(Calendar.YEAR)
                selectedMonth = cal.get(Calendar.MONTH) + 1
                selectedDay = cal.get(Calendar.DAY_OF_MONTH)

                // Safety check: Ensure selected date is not in the future
                if (selectedYear > maxYear || 
                   (selectedYear == maxYear && selectedMonth > currentMonth) ||
                   (selectedYear == maxYear && selectedMonth == currentMonth && selectedDay > currentDay)) {
                    selectedYear = maxYear
                    selectedMonth = currentMonth
                    selectedDay = currentDay
                }
            } catch (e: Exception) {
                // On parse error, default to current date
                selectedYear = maxYear
                selectedMonth = currentMonth
                selectedDay = currentDay
            }
        } else {
            // Default to current date
            selectedYear = maxYear
            selectedMonth = currentMonth
            selectedDay = currentDay
        }

        // Restrict months to the current month when the current year is selected
        refreshMonths()

        // Generate initial list of days based on selected month/year
        refreshDays()
    }

    private fun bindAdapters() {
        // Find index of selected year/month/day to set default selection in ListView
        val yearIndex = years.indexOf(selectedYear.toString())
        yearAdapter = DateAdapter(years, yearIndex)

        val monthIndex = months.indexOf(String.format(Locale.getDefault(), "%02d", selectedMonth))
        monthAdapter = DateAdapter(months, monthIndex)

        val dayIndex = days.indexOf(String.format(Locale.getDefault(), "%02d", selectedDay))
        dayAdapter = DateAdapter(days, dayIndex)

        lvYear.adapter = yearAdapter
        lvMonth.adapter = monthAdapter
        lvDay.adapter = dayAdapter
    }

    private fun setListeners() {
        tvCancel.setOnClickListener { dismiss() }

        tvConfirm.setOnClickListener {
            // Format result to yyyy-MM-dd
            val date = String.format(Locale.getDefault(), "%04d-%02d-%02d", selectedYear, selectedMonth, selectedDay)
            onDateSelected(date)
            dismiss()
        }

        // Year Selection Listener:
        // Updates selected year and refreshes months/days if year changed
        lvYear.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            val year = years[position].toInt()
            // Tapping the row that is already selected does nothing.
            if (year != selectedYear) {
                selectedYear = year
                yearAdapter.setSelectedPosition(position)
                yearAdapter.notifyDataSetChanged()
                
                // Update months list (restrict if current year)
                refreshMonths()
                
                // Update days list (month 31 -> 30 if needed)
                refreshDays()
                
                monthAdapter.notifyDataSetChanged()
                dayAdapter.notifyDataSetChanged()
            }
        }

        // Month Selection Listener:
        // Updates selected month and refreshes days
        lvMonth.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            val month = months[position].toInt()
            if (month != selectedMonth) {
                selectedMonth = month
                monthAdapter.setSelectedPosition(position)
                monthAdapter.notifyDataSetChanged()
                
                // Update days list (e.g. Feb has 28/29 days)
                refreshDays()
                dayAdapter.notifyDataSetChanged()
            }
        }

        // Day Selection Listener:
        // Simply updates selected day
        lvDay.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            val day = days[position].toInt()
            if (day != selectedDay) {
                selectedDay = day
                dayAdapter.setSelectedPosition(position)
                dayAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Regenerates the list of days based on the current selected year and month.
     * Handles leap years and over-selection (e.g., selecting 31st then switching to Feb).
     */
    private fun refreshDays() {
        days.clear()
        var maxDays = getDaysInMonth(selectedYear, selectedMonth)
        
        // If current year and month, limit to current day
        if (selectedYear == maxYear && selectedMonth == currentMonth) {
            // In the current year and month the list stops at today, e.g. on the 15th it holds 01
            // to 15.
            maxDays = currentDay
        }

        for (i in 1..maxDays) {
            days.add(String.format(Locale.getDefault(), "%02d", i))
        }

        // Adjust selected day if it's out of bounds (e.g. switched to a month with fewer days)
        if (selectedDay > maxDays) {
            // Example: day 31, then switching to February 2023, clamps it to 28.
            selectedDay = maxDays
        }

        // Update adapter if already initialized
        if (this::dayAdapter.isInitialized) {
            // days is the same list the adapter already holds. setItems resets the highlight to 0,
            // so the real position is set again next.
            dayAdapter.setItems(days)
            val newIndex = days.indexOf(String.format(Locale.getDefault(), "%02d", selectedDay))
            // Falls back to the first row if the day is not in the list.
            dayAdapter.setSelectedPosition(if (newIndex == -1) 0 else newIndex)
            dayAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Regenerates the list of months based on the current selected year.
     * Prevents selecting future months if it's the current year.
     */
    private fun refreshMonths() {
        if (selectedYear == maxYear) {
            val tempMonths = ArrayList<String>()
            for (i in 1..currentMonth) {
                tempMonths.add(String.format(Locale.getDefault(), "%02d", i))
            }
            // The list is cleared and refilled in place because monthAdapter holds this same list
            // object; assigning a new list would leave the adapter showing the old one.
            months.clear()
            months.addAll(tempMonths)

            // Adjust selected month
            if (selectedMonth > currentMonth) {
                selectedMonth = currentMonth
                // Months are listed from 01, so month m sits at index m - 1.
                monthAdapter.setSelectedPosition(currentMonth - 1)
            }
        } else {
            months.clear()
            for (i in 1..12) {
                months.add(String.format(Locale.getDefault(), "%02d", i))
            }
        }
    }

    /**
     * Simple ListView adapter for Year/Month/Day lists.
     * Handles highlighting the selected item.
     */
    private inner class DateAdapter(
        private var data: List<String>,
        private var selectedPosition: Int
    ) : BaseAdapter() {

        fun setSelectedPosition(position: Int) {
            this.selectedPosition = position
        }

        fun setItems(newData: List<String>) {
            this.data = newData
            this.selectedPosition = 0
            notifyDataSetChanged()
        }

        override fun getCount(): Int = data.size

        override fun getItem(position: Int): String = data[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: View.inflate(context, R.layout.layoutResN0, null)
            val tvItem = view.findViewById<TextView>(R.id.viewIdF9)

            tvItem.text = data[position]

            // Highlight selected item
            if (position == selectedPosition) {
                tvItem.setTextColor(ContextCompat.getColor(context, com.my365.R.color.d))
                tvItem.setBackgroundResource(com.my365.R.color.e)
            } else {
                tvItem.setTextColor(ContextCompat.getColor(context, com.my365.R.color.c))
                tvItem.setBackgroundResource(android.R.color.transparent)
            }

            return view
        }
    }

    private fun configureWindow() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.windowAnimations = R.style.styleResLowerA
            // Reassigning attributes is what applies the new width, height and animation to the
            // window.
            attributes = layoutParams
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
