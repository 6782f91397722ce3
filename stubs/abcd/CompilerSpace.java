// Stands in for the analysis engine's compiler space (the compiled state of the project's code),
// which is not rebuilt: it holds no compiled state.
package abcd;

import com.bravirex.codemodel.api.Model;
import com.bravirex.codemodel.api.collections.StoreInputStream;
import com.bravirex.codemodel.api.collections.StoreOutputStream;

import java.io.IOException;

public class CompilerSpace {

    public CompilerSpace(Model model) {
    }

    public void update() {
    }

    public void compact() {
    }

    public void load(StoreInputStream stream) throws IOException {
    }

    public void store(StoreOutputStream stream) throws IOException {
    }
}
