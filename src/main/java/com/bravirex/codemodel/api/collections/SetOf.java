package com.bravirex.codemodel.api.collections;

import java.util.HashSet;

public class SetOf<T> extends HashSet<T> {
}
