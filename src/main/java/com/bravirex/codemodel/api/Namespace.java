package com.bravirex.codemodel.api;

public class Namespace extends Entity {
}
