package stepper.data

/**
 * Whether an onboarding step is already saved on the server (DONE) or still being filled in.
 */
enum class StepStatus { EDITING, DONE }
