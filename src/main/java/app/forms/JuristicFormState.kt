package app.forms

/** The juristic screens' name for the step 3 form fields. */
typealias JuristicFormState = JuristicFieldsState
