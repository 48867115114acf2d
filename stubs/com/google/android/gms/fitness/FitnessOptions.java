// Stand-in for Google Fit's options: the data types asked for (see Fitness).
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;

import java.util.HashSet;
import java.util.Set;

public class FitnessOptions {
    public static final int ACCESS_WRITE = 1;

    private final Set<DataType> dataTypes = new HashSet<>();

    public Set<DataType> getDataTypes() {
        return dataTypes;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final FitnessOptions options = new FitnessOptions();

        /**
         * The access level is ignored, so read and write grants are not told apart.
         */
        public Builder addDataType(DataType type, int access) {
            options.dataTypes.add(type);
            return this;
        }

        public FitnessOptions build() {
            return options;
        }
    }
}
