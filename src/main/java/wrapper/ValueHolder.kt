package wrapper

class ValueHolder<T>(var value: T)
