/*
 * Concrete activity component that ComponentPair.build() creates over the application and
 * activity-retained components. It gives Hilt what it needs to make ViewModels: the set of
 * ViewModel class names this graph can supply, and BuilderHolder instances that build ViewModel
 * components over the same two parents. getHiltInternalFactoryFactory() ties the key set and a
 * holder together for Hilt's default ViewModel factories.
 */
package app.di;

import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ViewModelComponentBuilder extends ViewModelComponentBase {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ViewModelComponentBuilder(
            AppComponent appComponent,
            ActivityComponent activityComponent
    ) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the key set from getViewModelKeys() with a fresh holder, so each call yields a new
        // object that shares both parent components.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), new BuilderHolder(appComponent, activityComponent));
    }

    /**
     * Each call returns a new holder with neither a handle nor a lifecycle set, so the caller must
     * set both before build() or it throws.
     */
    @Override
    public BuilderHolder getViewModelComponentBuilder() {
        return new BuilderHolder(appComponent, activityComponent);
    }

    /**
     * Holds 45 fully qualified class names; two end in ProfileViewModel but sit in different
     * packages, which is why the simple name alone would not do. Set.of throws
     * IllegalArgumentException if the same name appears twice, so a duplicate added here fails on
     * every call. A ViewModel whose full name is missing from this set is not created through the
     * holder paired with it.
     */
    @Override
    public Set<String> getViewModelKeys() {
        return Set.of(
                "ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel",
                "ru.dravitia.mobile.feature_pin.ui.vm.BiometricProposeViewModel",
                "ru.dravitia.mobile.feature_profile.ui.delete.DeleteProfileOtpViewModel",
                "ru.dravitia.mobile.feature_edo.ui.list.DocumentListViewModel",
                "ru.dravitia.mobile.feature_edo.ui.list.DocumentSignTabViewModel",
                "ru.dravitia.mobile.feature_edo.ui.sign.DocumentSignViewModel",
                "ru.dravitia.mobile.feature_edo.ui.document.DocumentViewModel",
                "ru.dravitia.mobile.feature_stepper.ui.vm.DocumentsViewModel",
                "ru.dravitia.mobile.feature_modal.ui.feedback.FeedbackViewModel",
                "ru.dravitia.mobile.feature_home.ui.vm.FinancesViewModel",
                "ru.dravitia.mobile.feature_home.ui.vm.HomeViewModel",
                "ru.dravitia.mobile.feature_home.ui.vm.InviteListViewModel",
                "ru.dravitia.mobile.feature_stepper.ui.vm.InvitesViewModel",
                "ru.dravitia.mobile.feature_home.ui.vm.JobListViewModel",
                "ru.dravitia.mobile.feature_job.ui.vm.JobOfferChatViewModel",
                "ru.dravitia.mobile.feature_job.ui.vm.JobOfferCreateViewModel",
                "ru.dravitia.mobile.feature_job.ui.vm.JobSearchViewModel",
                "ru.dravitia.mobile.feature_home.ui.vm.JobSignTabViewModel",
                "ru.dravitia.mobile.feature_job.ui.vm.JobViewModel",
                "ru.dravitia.mobile.feature_stepper.ui.vm.JuristicViewModel",
                "ru.dravitia.mobile.feature_notification.ui.viewmodel.NotificationListViewModel",
                "ru.dravitia.mobile.feature_stepper.ui.vm.NpdCreateViewModel",
                "ru.dravitia.mobile.feature_stepper.ui.vm.NpdPermissionViewModel",
                "ru.dravitia.mobile.feature_profile.ui.cards.PaymentsCardsViewModel",
                "ru.dravitia.mobile.feature_stepper.ui.vm.PaymentsViewModel",
                "ru.dravitia.mobile.feature_profile.ui.withdraw.PaymentsWithdrawViewModel",
                "ru.dravitia.mobile.feature_profile.ui.phone.success.PhoneSuccessViewModel",
                "ru.dravitia.mobile.feature_profile.ui.phone.change.PhoneViewModel",
                "ru.dravitia.mobile.feature_pin.ui.vm.PinEnterViewModel",
                "ru.dravitia.mobile.feature_pin.ui.vm.PinProposeViewModel",
                "ru.dravitia.mobile.feature_profile.ui.edit.ProfileEditViewModel",
                "ru.dravitia.mobile.feature_profile.ui.main.ProfileViewModel",
                "ru.dravitia.mobile.feature_stepper.ui.vm.ProfileViewModel",
                "ru.dravitia.mobile.core_ui.viewmodel.QugoActivityViewModel",
                "ru.dravitia.mobile.feature_auth.ui.vm.RegContextViewModel",
                "ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel",
                "ru.dravitia.mobile.feature_stepper.ui.vm.RegistryStartViewModel",
                "ru.dravitia.mobile.feature_profile.ui.requisites.edit.RequisitesEditViewModel",
                "ru.dravitia.mobile.feature_profile.ui.requisites.view.RequisitesViewViewModel",
                "ru.dravitia.mobile.feature_startup.ui.StartupViewModel",
                "ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel",
                "ru.dravitia.mobile.feature_stepper.ui.vm.UploadOptionalViewModel",
                "ru.dravitia.mobile.feature_stepper.ui.vm.UploadRequiredViewModel",
                "ru.dravitia.mobile.feature_auth.ui.vm.WelcomeViewModel",
                "ru.dravitia.mobile.feature_profile.ui.workman.WorkmanViewModel"
        );
    }
}
