package startup.model

/**
 * The first screen after startup, in the order StartupUseCase checks them.
 */
enum class StartupDestination {
    /**
     * In the check order, sign-in comes first and home comes last.
     */
    LaunchAuth,
    LaunchPin,
    LaunchRegistryWorkman,
    ContinueStepperWorkman,
    LaunchStepper,
    ContinueRegistryWorkman,
    LaunchHome,
}
