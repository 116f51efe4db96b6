package unnamed;

import com.google.gson.reflect.TypeToken;

// Gson type token used to capture a generic type for deserialization
public final class TypeTokenHolder extends TypeToken {
}
