package com.vallenix.android.question.common.data.shenlun.report;

import com.vallenix.android.common.data.BaseData;

/** A written answer's diagnosis: what it does well, its issues, and the arguments it makes. */
public class Diagnose extends BaseData {
    public String[] advantages;
    public String[] issues;
    public String[] arguments;

    public String[] getAdvantages() {
        return advantages;
    }

    public String[] getIssues() {
        return issues;
    }

    public String[] getArguments() {
        return arguments;
    }
}
