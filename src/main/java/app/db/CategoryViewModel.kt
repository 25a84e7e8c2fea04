package app.db

/** The budget-debts screen's name for the category view model. */
typealias CategoryViewModel = app.ui2.CategoryViewModel
