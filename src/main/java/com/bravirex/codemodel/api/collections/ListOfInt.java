package com.bravirex.codemodel.api.collections;

import java.util.ArrayList;

public class ListOfInt extends ArrayList<Integer> {
}
