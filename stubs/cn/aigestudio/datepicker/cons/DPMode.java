// Stand-in for cn.aigestudio.datepicker.cons.DPMode (library not served here): picking modes.
package cn.aigestudio.datepicker.cons;

/**
 * SINGLE: a tap on a day picks it and reports it at once.
 */
public enum DPMode {
    SINGLE
}
