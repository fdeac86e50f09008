package com.garrevan.genoxx.Fragments.ControlVigilancia

// Argument key for the fragment initialization parameters
private const val ARG_TIPO_REGISTRO = "ARG_TIPO_REGISTRO"
