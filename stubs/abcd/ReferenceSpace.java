// Stands in for the analysis engine's reference space (which identifier refers to which entity),
// which is not rebuilt: it holds no references.
package abcd;

import com.bravirex.codemodel.api.Model;
import com.bravirex.codemodel.api.collections.StoreInputStream;
import com.bravirex.codemodel.api.collections.StoreOutputStream;

import java.io.IOException;

public class ReferenceSpace {

    public ReferenceSpace(Model model) {
    }

    public void update() {
    }

    public void load(StoreInputStream stream) throws IOException {
    }

    public void store(StoreOutputStream stream) throws IOException {
    }
}
