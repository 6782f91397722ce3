package com.bravirex.engine;

public interface EngineSolution {
}
