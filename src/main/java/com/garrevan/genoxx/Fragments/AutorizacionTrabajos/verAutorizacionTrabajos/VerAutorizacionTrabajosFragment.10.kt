package com.garrevan.genoxx.Fragments.AutorizacionTrabajos.verAutorizacionTrabajos

/**
 * Keys used to pass the job and supervisor values into this fragment.
 */
const val ARG_TRABAJO = "ARG_TRABAJO"
const val ARG_SUPERVISOR = "ARG_SUPERVISOR"
/**
 * Camera and gallery request codes must stay distinct so their results can be told apart.
 */
const val REQUEST_CODE_CAMERA = 20
const val REQUEST_CODE_GALLERY = 10
