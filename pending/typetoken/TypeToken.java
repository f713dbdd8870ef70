/*
 * Holds a generic type captured at run time, taken either from the type argument of an anonymous
 * direct subclass or from a given Type. It keeps the canonical form of that type, its raw class
 * and a cached hash, and equality and text go through TypeUtils on that type alone.
 */
package typetoken;

import j$.util.Objects;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import typeutil.TypeUtils;

public class TypeToken<T> {
  public final Type type;
  public final Class<? super T> rawType;
  public final int hash;

  public TypeToken() {
    // Reads the generic superclass of the anonymous subclass to capture its type argument.
    Type superclass = getClass().getGenericSuperclass();
    // For new TypeToken<List<String>>() {}, the superclass is TypeToken<List<String>>, so argument
    // 0 is List<String>. A generic subclass of a subclass fails the next check instead.
    if (superclass instanceof ParameterizedType) {
      Type type = ((ParameterizedType) superclass).getRawType();
      if (type != TypeToken.class) {
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
      }
      this.type = TypeUtils.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
      this.rawType = (Class<? super T>) TypeUtils.getRawType(this.type);
      this.hash = this.type.hashCode();
    } else {
      // A raw new TypeToken() {} has no type argument, so its superclass is the plain class.
      if (superclass == TypeToken.class) {
        throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; " +
                        "When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
      } else {
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
      }
    }
  }

  public TypeToken(Type type) {
    this.type = TypeUtils.canonicalize(Objects.requireNonNull(type));
    this.rawType = (Class<? super T>) TypeUtils.getRawType(this.type);
    this.hash = this.type.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof TypeToken && TypeUtils.equal(type, ((TypeToken<?>) o).type);
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
    return TypeUtils.typeToString(type);
  }
}
