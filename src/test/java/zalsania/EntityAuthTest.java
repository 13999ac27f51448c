package zalsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.netflix.msl.MslEntityAuthException;
import entity.EntityIdentity;
import entity.EntityType;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The MSL entity check: a bound scheme must name the device's own identity, an open scheme passes, others fail;
// a blank identity is refused. MSL's JSON values read as plain maps and lists.
@RunWith(RobolectricTestRunner.class)
public class EntityAuthTest {
    @Test
    public void theCheckerAuthorizesItsOwnIdentityAndOpenSchemes() {
        ZalsaNiaChecker checker = new ZalsaNiaChecker("esn-1");
        checker.verify("esn-1", EntityIdentity.boundScheme);
        checker.verify("esn-2", EntityType.openScheme);
        assertThrows(MslEntityAuthException.class, () -> checker.verify("esn-2", EntityType.identityScheme));
        assertThrows(MslEntityAuthException.class, () -> checker.verify("esn-1", EntityIdentity.primaryScheme));
        assertThrows(IllegalArgumentException.class, () -> new ZalsaNiaChecker(" "));
    }

    @Test
    public void mslValuesReadAsMapsAndLists() {
        c.a_2 array = new c.a_2();
        array.a.add(1);
        array.a.add(new c.d_2());
        c.d_2 object = new c.d_2();
        object.a.put("none", c.d_2.b);
        object.a.put("list", array);
        Map<String, Object> expected = new HashMap<>();
        expected.put("none", null);
        expected.put("list", Arrays.asList(1, Collections.emptyMap()));
        assertEquals(expected, ObjectUtils.convertValue(object));
    }
}
