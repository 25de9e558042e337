package app.supplier;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigSupplierTest {
    @Test
    public void getReturnsOneConfigEveryTime() {
        ConfigSupplier supplier = new ConfigSupplier();
        Config config = supplier.get();
        assertNotNull(config);
        // The supplier keeps one instance; assertSame rejects an equal but new copy.
        assertSame(config, supplier.get());
    }
}
