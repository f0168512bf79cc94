/*
 * Builds SearchCriteriaViewModel from stored search values in two ways. One is the long
 * constructor inside the filter helper, and the other is SearchParamsFactory fed a stored
 * RequestSearch. The tests check that each age bound is clamped on its own, and that a stored
 * single value becomes the only selection of an enabled, single-choice criterion.
 */
package pl.fenvitix.whitelabel.components.screens.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.main.SearchParamsFactory;
import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchOption;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;

/** The search filter built from the stored search request. */
@RunWith(RobolectricTestRunner.class)
public class SearchCriteriaRulesTest {

    /**
     * Only the two ages, the eye value and the eye switch vary, and every other argument stays
     * fixed across the tests.
     */
    private static SearchCriteriaViewModel filter(int minAge, int maxAge, String eye, boolean eyesEnabled) {
        return new SearchCriteriaViewModel(RuntimeEnvironment.getApplication(), "Ola", true, false, minAge, maxAge, false,
                "Warszawa", 50.0, 0.0, 0, true, false, null, eye, null, null, null, eyesEnabled, false, false, false, false);
    }

    @Test
    public void eachStoredAgeOutside11To99FallsBackAlone() {
        // 10 is below the range and becomes 11, and 100 is above it and becomes 99, each replaced
        // separately.
        SearchCriteriaViewModel outside = filter(10, 100, null, false);
        assertEquals(11, outside.getMinAge());
        assertEquals(99, outside.getMaxAge());
        // 99 and 11 are inside the range and are kept as given, even though the minimum then
        // exceeds the maximum.
        SearchCriteriaViewModel edges = filter(99, 11, null, false);
        assertEquals(99, edges.getMinAge());
        assertEquals(11, edges.getMaxAge());
    }

    @Test
    public void aStoredChoiceBecomesTheSingleSelectionOfItsListCriterion() {
        SearchCriteriaViewModel filter = filter(18, 30, "GREEN", true);
        SearchOption eyes = filter.getEyesCriteria();
        assertEquals(Collections.singleton("GREEN"), eyes.getSelected());
        assertEquals("GREEN", eyes.getFirstSelected());
        assertTrue(eyes.isEnabled() && !eyes.isMultiple());

        SearchOption hair = filter.getHairCriteria(); // nothing stored
        assertNull(hair.getFirstSelected());
        // With no stored value, the criterion is also off.
        assertFalse(hair.isEnabled());
    }

    @Test
    public void theStoredEyeFilterIsOnWithoutTheHairFilter() {
        RequestSearch stored = new RequestSearch();
        stored.setEyeColor("GREEN");
        stored.setUseFilterEyesColor(true);
        // The factory gets the providers of a new MainScreenModule, the application, a one-item
        // list of "50" and the stored request. get() returns the built model. The hair switch was
        // never set on the request, so the hair filter must stay off.
        SearchCriteriaViewModel filter = SearchParamsFactory.create(new MainScreenModule().new MainScreenProviders(),
            RuntimeEnvironment::getApplication, () -> Collections.singletonList("50"), () -> stored).get();
        assertTrue(filter.getEyesCriteria().isEnabled());
        assertFalse(filter.getHairCriteria().isEnabled());
    }
}
