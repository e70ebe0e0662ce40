/*
 * Renders a city picker: a text field whose focus opens or closes a dropdown menu that lists every
 * entry of cities. Typed text goes to onQueryChanged, and focus changes are written into
 * expandedState, which is read back to decide whether the menu is shown. Choosing a menu item
 * reports that city's name through onQueryChanged and the city itself through onCitySelected. The
 * action lambda given to the field instead selects the first city in the list.
 */
package profile.edit

import D.c0_2

import G.S0_2

import L.k0_2

import ru.dravitia.mobile.core_data.data.remote.response.RCity

import app.ui.actions.TextFieldWithSupportingText

/**
 * Invoked as a function of (S0_2, composer, Int). It holds only constructor values; the mutable
 * state it touches lives in expandedState and menuState.
 */
class CityDropdownBoxContent(
    val focusRequester: b0.s_2,
    val selectedName: String?,
    val label: String,
    val onQueryChanged: (String) -> Unit,
    val expandedState: k0_2<Boolean>,
    val onCitySelected: (RCity?) -> Unit,
    val cities: List<RCity>,
    val menuState: b0.j_2,
) : (S0_2, L.i_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(content: S0_2, composer: L.i_2, changed: Int) {
        val requesterModifier = androidx.compose.ui.focus.b_2.a(X.g_2.a_2.b, focusRequester)

        // Remembered listener that mirrors the field's focus into the expanded state.
        composer.g(1594190190)
        // The lambda is only built when composer.i() returns the sentinel L.i_2.a_2.a; otherwise
        // whatever composer.i() returned is used as the listener, which is why the cast below is
        // unchecked.
        var focusListener = composer.i()
        if (focusListener == L.i_2.a_2.a) {
            focusListener = { focusState: b0.x_2 ->
                expandedState.value = focusState.b()
            }
            composer.w(focusListener)
        }
        composer.E()
        // fieldModifier is built from requesterModifier, so it carries focusRequester as well as
        // the focus listener.
        val fieldModifier = androidx.compose.ui.focus.a_2.a(requesterModifier, focusListener as (b0.x_2) -> Unit)

        val isError = selectedName != null

        TextFieldWithSupportingText(
            label,
            onQueryChanged,
            fieldModifier,
            null,
            false,
            false,
            null,
            CityFieldSingletons.fieldLabel,
            selectedName,
            null,
            null,
            null,
            isError,
            null,
            c0_2(0, 0, 6, 23),
            D.b0_2(
                {
                    // With an empty cities list, getOrNull(0) yields null, so onCitySelected
                    // receives null instead of an exception being thrown; otherwise the first city
                    // is picked whatever the typed query is.
                    onCitySelected(cities.getOrNull(0))
                    menuState.f(1)
                },
                null,
                62
            ),
            false,
            0,
            null,
            null,
            null,
            composer,
            12582912,
            24576,
            0,
            2043512
        )

        // The value at this call is used; the focus listener above is the code in this class that
        // writes expandedState.
        val expanded = expandedState.value
        val menuContent = T.b_2.b(composer, -44619283, { _: x.n_2, menuComposer: L.i_2, menuChanged: Int ->
            if ((menuChanged and 0x51) == 16 && menuComposer.z()) {
                menuComposer.f()
            } else {
                // One menu item per city, in list order; an empty list gives a menu with no items.
                for (city in cities) {
                    G.v_2.b(
                        {
                            // Selecting an item sends the city's name through the same callback
                            // that receives typed text, then the city through onCitySelected, and
                            // calls menuState.m(false) last.
                            onQueryChanged(city.name)
                            onCitySelected(city)
                            menuState.m(false)
                        },
                        null,
                        false,
                        null,
                        null,
                        T.b_2.b(menuComposer, -1074498518, { _: x.n0_2, itemComposer: L.i_2, itemChanged: Int ->
                            if ((itemChanged and 0x51) == 16 && itemComposer.z()) {
                                itemComposer.f()
                            } else {
                                G.X3_2.b(
                                    city.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, null, itemComposer, 0, 0, 131070
                                )
                            }
                        }),
                        menuComposer,
                        196608,
                        30
                    )
                }
            }
        })

        // The second argument is a no-op lambda, so within this class expandedState changes only
        // through the focus listener.
        content.a(
            expanded,
            {},
            null,
            null,
            menuContent,
            composer,
            286768,
            12
        )
    }
}
